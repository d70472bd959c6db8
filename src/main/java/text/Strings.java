/*
 * Wraps Kotlin's isBlank and trim, which treat any Unicode whitespace as blank or trimmable.
 */
package text;

import kotlin.text.StringsKt;

// Adapter: kotlin.text's isBlank and trim.
public final class Strings {
    private Strings() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
