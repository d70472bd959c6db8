// Stand-in for the Mobile Ads SDK's serving side: fills unless SharedPreferences "standin_ads" has fill=false; answers on the main looper.
package adsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    public static SharedPreferences prefs(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences("standin_ads", Context.MODE_PRIVATE);
    }

    public static boolean fills(Context ctx) {
        return prefs(ctx).getBoolean("fill", true);
    }

    public static AdLoadFailure noFill() {
        return new AdLoadFailure(3, "No fill.");
    }

    // The paid value of one impression, in micros of USD (setting "micros").
    public static AdRevenueValue paidValue(Context ctx) {
        return new AdRevenueValue(prefs(ctx).getLong("micros", 1000L), "USD", 0);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
