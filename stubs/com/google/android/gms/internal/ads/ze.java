// Stand-in for the Mobile Ads SDK's interstitial loader.
package com.google.android.gms.internal.ads;

import adsdk.StandInAds;

import android.content.Context;

import loading.LoadListener;

public final class ze {
    private final Context context;
    private final LoadListener listener;

    /**
     * Ignores unitId, params and orientation; StandInAds alone decides whether an ad fills.
     */
    public ze(Context context, String unitId, Object params, int orientation, LoadListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void a() {
        StandInAds.post(() -> {
            if (StandInAds.fills(context)) {
                listener.onLoaded(new qe());
            } else {
                listener.onFailed(StandInAds.noFill());
            }
        });
    }
}
