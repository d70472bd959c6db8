// Stand-in for the Mobile Ads SDK's AdListener.
package adsdk;

public abstract class AdListener {
    public void onAdFailedToLoad(AdLoadFailure error) {
    }

    public void onAdClicked() {
    }
}
