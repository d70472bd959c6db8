// Stand-in for the Mobile Ads SDK's LoadAdError.
package adsdk;

import com.google.android.gms.internal.ads.zx0;

public class AdLoadFailure extends zx0 {
    public AdLoadFailure(int code, String message) {
        super(code, message);
    }
}
