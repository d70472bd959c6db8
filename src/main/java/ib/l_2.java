package ib;

import kotlin.text.StringsKt;

// Adapter: the R8 name of kotlin.text's isBlank.
public final class l_2 {
    private l_2() {}

    public static boolean f0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
