// Stand-in for the Mobile Ads SDK's wrapper of an OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import adsdk.NativeLoadedListener;

public final class zl {
    public final NativeLoadedListener listener;

    public zl(int kind, NativeLoadedListener listener) {
        this.listener = listener;
    }
}
