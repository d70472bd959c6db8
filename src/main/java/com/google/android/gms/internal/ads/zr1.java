package com.google.android.gms.internal.ads;

import com.zensara.nightfa.ll.MyApp;

// The application instance under its R8 accessor name.
public final class zr1 {
    private zr1() {}

    public static MyApp l() {
        return MyApp.instance;
    }
}
