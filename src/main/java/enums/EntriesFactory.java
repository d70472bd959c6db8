/*
 * Wraps an enum's values array in a read-only EntryList through Kotlin's enumEntries.
 */
package enums;

import enumentries.EntryList;
import kotlin.enums.EnumEntriesKt;

public final class EntriesFactory {
    public static <E extends Enum<E>> EntryList<E> of(E[] values) {
        return new EntryList<>(EnumEntriesKt.enumEntries(values));
    }
}
