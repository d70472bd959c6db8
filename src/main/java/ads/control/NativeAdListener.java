package ads.control;

import adsdk.AdRevenueValue;
import adsdk.NativeLoadedListener;
import adsdk.PaidListener;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded native ad and its paid events to the native controller.
 */
public final class NativeAdListener implements NativeLoadedListener, PaidListener {
    public final NativeAdController controller;

    public NativeAdListener(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        controller.onAdLoaded(ad);
    }

    @Override
    public final void onPaidEvent(AdRevenueValue value) {
        controller.reportRevenue(value);
    }
}
