// Stand-in for the Mobile Ads SDK's flag initialiser.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hi {
    static Context context;
    public static final di T9 = new di("bg_load", false);

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
