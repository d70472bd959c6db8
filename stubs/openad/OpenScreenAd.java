// Stand-in for the Mobile Ads SDK's AppOpenAd (format 0).
package openad;

import adsdk.LoadRequest;
import adsdk.StandInAds;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.tn;

import loading.LoadListener;

public abstract class OpenScreenAd {
    /**
     * Ignores unitId and request; AppOpenAd.load requests an ad with them.
     */
    public static void load(Context context, String unitId, LoadRequest request, LoadListener listener) {
        Context app = context.getApplicationContext();
        StandInAds.post(() -> {
            if (StandInAds.fills(app)) {
                listener.onLoaded(new tn());
            } else {
                listener.onFailed(StandInAds.noFill());
            }
        });
    }

    public abstract void show(Activity activity);
}
