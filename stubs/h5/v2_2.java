// Stand-in for the Mobile Ads SDK's wrapper of an AdListener.
package h5;

import adsdk.AdListener;

public final class v2_2 {
    public final AdListener listener;

    public v2_2(AdListener listener) {
        this.listener = listener;
    }
}
