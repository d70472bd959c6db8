// Stand-in for the Mobile Ads SDK's NativeAd.OnNativeAdLoadedListener.
package adsdk;

import q5.c_2;

public interface NativeLoadedListener {
    void onNativeAdLoaded(c_2 ad);
}
