package enumentries;

import java.util.AbstractList;
import java.util.List;

/** A read-only list of an enum's entries (Kotlin's EnumEntries as the files name it). */
public final class EntryList<E> extends AbstractList<E> {
    private final List<E> entries;

    public EntryList(List<E> entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
