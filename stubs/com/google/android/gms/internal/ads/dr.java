// Stand-in for the Mobile Ads SDK's native ad implementation.
package com.google.android.gms.internal.ads;

import android.content.Context;

import h5.v2_2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The icon is the app's own, not one delivered with an ad.
 */
public final class dr extends NativeAd {
    public final wl a;
    public final cr c;
    public final v2_2 events;

    public dr(Context context, v2_2 events) {
        this.a = new wl(context);
        this.c = new cr(context.getApplicationInfo().loadIcon(context.getPackageManager()));
        this.events = events;
    }
}
