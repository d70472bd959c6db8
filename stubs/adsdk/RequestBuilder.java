// Stand-in for the Mobile Ads SDK's AdRequest.Builder.
package adsdk;

public class RequestBuilder {
}
