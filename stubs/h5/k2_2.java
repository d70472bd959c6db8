// Stand-in for the Mobile Ads SDK's remote native AdLoader.
package h5;

import adsdk.StandInAds;

import android.content.Context;

import com.google.android.gms.internal.ads.dr;

public final class k2_2 {
    private final l2_2 listeners;

    public k2_2(l2_2 listeners) {
        this.listeners = listeners;
    }

    /**
     * Fill comes from StandInAds, with no network ad request.
     */
    public void load(Context context) {
        Context app = context.getApplicationContext();
        StandInAds.post(() -> {
            if (StandInAds.fills(app)) {
                if (listeners.loaded != null) {
                    listeners.loaded.listener.onNativeAdLoaded(new dr(app, listeners.events));
                }
            } else if (listeners.events != null) {
                listeners.events.listener.onAdFailedToLoad(StandInAds.noFill());
            }
        });
    }
}
