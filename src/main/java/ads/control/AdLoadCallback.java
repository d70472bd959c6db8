package ads.control;

import adsdk.AdLoadFailure;

import loading.LoadListener;

import openad.OpenScreenAd;

import util.Std;

/**
 * Callback for ad load events.
 *
 * Extends {@link LoadListener} to forward success and
 * failure during ad loading to its controller.
 */
public final class AdLoadCallback extends LoadListener {

    public final AppOpenAdController owner;

    public AdLoadCallback(AppOpenAdController owner) {
        this.owner = owner;
    }

    /**
     * Called when ad fails to load.
     */
    @Override
    public final void onFailed(AdLoadFailure error) {
        // message must be non-null. Otherwise checkNotNullValue throws before the controller is
        // notified.
        String message = (String) error.message;
        Std.checkNotNullValue(message, "getMessage(...)");
        owner.onAdFailed(message);
    }

    /**
     * Called when ad is successfully loaded.
     * @param ad the loaded ad object
     */
    @Override
    public final void onLoaded(Object ad) {
        // Expects an OpenScreenAd. Any other type fails the cast before onAdLoaded runs.
        OpenScreenAd loadedAd = (OpenScreenAd) ad;
        owner.onAdLoaded(loadedAd);
    }
}
