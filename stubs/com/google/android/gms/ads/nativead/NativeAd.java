// Stand-in for the Mobile Ads SDK's NativeAd.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
