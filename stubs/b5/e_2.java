// Stand-in for the Mobile Ads SDK's AdRequest.Builder under its shrunk name.
package b5;

import adsdk.RequestBuilder;

public final class e_2 extends RequestBuilder {
}
