// Stand-in for the Mobile Ads SDK's AdLoader.Builder factory.
package h5;

import android.content.Context;

import com.google.android.gms.internal.ads.dp;

public final class j_2 {
    private final String unitId;

    public j_2(Object client, Context context, String unitId, dp adapters) {
        this.unitId = unitId;
    }

    public d0_2 d(Context context, boolean flag) {
        return new d0_2(unitId);
    }
}
