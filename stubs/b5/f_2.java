// Stand-in for the Mobile Ads SDK's AdRequest under its shrunk name.
package b5;

import adsdk.LoadRequest;

public final class f_2 extends LoadRequest {
    public f_2(e_2 builder) {
        super(builder);
    }
}
