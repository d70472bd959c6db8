// Stand-in for the Mobile Ads SDK's AdRequest.
package adsdk;

public class LoadRequest {
    public final Object params;

    public LoadRequest(RequestBuilder builder) {
        this.params = builder;
    }
}
