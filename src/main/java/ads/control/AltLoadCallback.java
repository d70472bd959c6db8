package ads.control;

import adsdk.AdLoadFailure;

import fullscreen.FullScreenAd;

import loading.LoadListener;

/**
 * Load callback of the second full-screen format: forwards the result to its controller.
 */
public final class AltLoadCallback extends LoadListener {
    public final AppOpenAdController owner;

    public AltLoadCallback(AppOpenAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailed(AdLoadFailure error) {
        owner.onAdFailed(error.message);
    }

    @Override
    public final void onLoaded(Object ad) {
        owner.onAdLoaded((FullScreenAd) ad);
    }
}
