// Stand-in for the Mobile Ads SDK's wrapper that carries a FullScreenContentCallback.
package client;

import adsdk.ScreenContentListener;

public class ContentCallbackWrapper {
    public ScreenContentListener a;

    public ContentCallbackWrapper() {
    }

    public ContentCallbackWrapper(ScreenContentListener listener) {
        this.a = listener;
    }
}
