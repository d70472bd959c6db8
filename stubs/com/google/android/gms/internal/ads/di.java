// Stand-in for the Mobile Ads SDK's feature flag: the "standin_ads" setting of the same key, else its default.
package com.google.android.gms.internal.ads;

import adsdk.StandInAds;

import android.content.SharedPreferences;

public final class di {
    private final String key;
    private final Object fallback;

    public di(String key, Object fallback) {
        this.key = key;
        this.fallback = fallback;
    }

    public Object j() {
        if (hi.context == null) {
            return fallback;
        }
        SharedPreferences prefs = StandInAds.prefs(hi.context);
        return prefs.contains(key) ? prefs.getAll().get(key) : fallback;
    }
}
