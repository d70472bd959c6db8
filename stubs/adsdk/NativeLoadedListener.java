// Stand-in for the Mobile Ads SDK's NativeAd.OnNativeAdLoadedListener.
package adsdk;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
}
