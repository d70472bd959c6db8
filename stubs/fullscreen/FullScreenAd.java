// Stand-in for the Mobile Ads SDK's InterstitialAd (format 1).
package fullscreen;

public abstract class FullScreenAd {
}
