// Stand-in for the Mobile Ads SDK's FullScreenContentCallback.
package adsdk;

import com.google.android.gms.internal.ads.zx0;

public abstract class ScreenContentListener {
    public void clicked() {
    }

    public void closed() {
    }

    public void showFailed(zx0 error) {
    }
}
