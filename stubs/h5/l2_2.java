// Stand-in for the Mobile Ads SDK's native loader listener set: the loaded and event listeners the loader calls.
package h5;

import com.google.android.gms.internal.ads.zl;

public final class l2_2 {
    public String unitId;
    public zl loaded;
    public v2_2 events;
}
