package ads.control;

import adsdk.AdListener;
import adsdk.AdLoadFailure;

/**
 * Native loader events: a failed load and a click go to the native controller.
 */
public final class AdEventListener extends AdListener {
    public final NativeAdController controller;

    public AdEventListener(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure error) {
        controller.onAdFailed(error.message);
    }

    @Override
    public final void onAdClicked() {
        controller.onClick();
    }
}
