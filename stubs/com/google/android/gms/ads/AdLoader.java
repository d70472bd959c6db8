// Stand-in for the Mobile Ads SDK's AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

import adsdk.LoadRequest;

import h5.k2_2;

public final class AdLoader {
    private final Context context;
    private final k2_2 remote;

    public AdLoader(Context context, k2_2 remote) {
        this.context = context;
        this.remote = remote;
    }

    /**
     * The request is ignored here, unlike AdLoader.
     */
    public void a(LoadRequest request) {
        remote.load(context);
    }
}
