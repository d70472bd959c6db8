/*
 * Robolectric tests of AppOpenAdController in modes 0 and 1, driven from a plain
 * AppCompatActivity. loaded builds a controller named main whose failCallback records codes, loads
 * unit-main and idles the main looper. report finds the first queued event with a given name and
 * turns its KeyValue params into a map. The tests cover load events, showing and closing, click
 * and no-fill reports, the paid event after a show, and revenue sent to Adjust and Facebook.
 */
package ads.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsdk.AdRevenueValue;
import adsdk.StandInAds;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.upload.EventQueue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustInstance;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import runtime.KeyValue;

import sdk.SdkConfig;

import sdkcallbacks.InitCallback;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /**
     * Codes passed to failCallback, in order. The close tests expect a single -1 although two
     * close signals arrive.
     */
    private final List<Object> codes = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        synchronized (EventQueue.pending) { EventQueue.pending.clear(); }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private AppOpenAdController loaded(int mode) {
        AppOpenAdController c = new AppOpenAdController(mode);
        c.name = "main";
        c.failCallback = code -> {
            codes.add(code);
            return Unit.INSTANCE;
        };
        c.loadAd("unit-main");
        // The load's outcome is checked only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static Map<Object, Object> report(String name) {
        for (EventQueue.Report r : EventQueue.reports()) {
            if (name.equals(r.name)) {
                Map<Object, Object> params = new HashMap<>();
                // A report with null params gives an empty map, so a found event still differs
                // from a missing one, which gives null.
                if (r.params != null) {
                    for (Object p : r.params) {
                        params.put(((KeyValue) p).first, ((KeyValue) p).second);
                    }
                }
                return params;
            }
        }
        return null;
    }

    private Dialog showAndGetDialog(AppOpenAdController c) {
        assertNotNull(c.show(activity));
        // A non-null result from show means it displayed; the shown dialog is then the latest one
        // Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void appOpenAdLoadsShowsAndClosesOnce() {
        AppOpenAdController c = loaded(0);
        assertNotNull(report("qq_cis_ok"));
        assertEquals("main", report("nightfall_chapin_qq_ok").get("yname"));

        Dialog dialog = showAndGetDialog(c);
        dialog.findViewById(android.R.id.closeButton).performClick();
        // A second close through AdCallbackHelper after the button close must not call
        // failCallback again.
        new AdCallbackHelper(c, 0).closed();
        assertEquals(List.of(-1), codes);
    }

    @Test
    public void interstitialLoadsShowsAndClosesOnce() {
        AppOpenAdController c = loaded(1);
        assertNotNull(report("nightfall_nice_ad_ys_ok"));

        Dialog dialog = showAndGetDialog(c);
        dialog.findViewById(android.R.id.closeButton).performClick();
        // In mode 1, a show failure arriving after the close still leaves only one -1.
        new AdCallbackHelper(c, 1).showFailed(null);
        assertEquals(List.of(-1), codes);
    }

    @Test
    public void clickIsReportedWithItsSource() {
        AppOpenAdController c = loaded(0);
        c.source = "c_a_re";
        // The click lands on the dialog's message view, and the report's kind must carry the
        // source set just before.
        showAndGetDialog(c).findViewById(android.R.id.message).performClick();
        assertEquals("c_a_re", report("click_guang_cis").get("kind"));
    }

    @Test
    public void noFillIsReportedWithItsError() {
        // With fill turned off in the ad prefs, the load fails. There is no payload, failed is
        // set, the error text appears under night_worry, and show returns null.
        StandInAds.prefs(activity).edit().putBoolean("fill", false).commit();
        AppOpenAdController c = loaded(0);
        assertNull(c.payload);
        assertTrue(c.failed);
        assertEquals("No fill.", report("qq_cis_gg").get("night_worry"));
        assertNull(c.show(activity));
    }

    @Test
    public void paidEventAfterShowIsReportedAsCradle() {
        AppOpenAdController c = loaded(1);
        c.userId = "u1";
        showAndGetDialog(c);
        // Idling delivers the paid event raised during the show, so cradle is queued before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Map<Object, Object> cradle = report("cradle");
        assertEquals(1000L, cradle.get("pinscher"));
        assertEquals("USD", cradle.get("methyl"));
        assertEquals("u1", cradle.get("bullyboy"));
        assertEquals("main", cradle.get("leeway"));
    }

    @Test
    public void revenueGoesToAdjustAndToFacebookOnceInitialised() {
        Adjust.onCreate(new AdjustConfig(activity.getApplication(), "token", "sandbox"));
        AdjustInstance adjust = Adjust.getDefaultInstance();
        adjust.tracked.clear();
        // An executor that drops every task keeps the SDK's background work from running in the
        // test.
        FacebookSdk.setExecutor(task -> { });
        SdkConfig.applicationId = "1234";
        SdkConfig.clientToken = "client-token";
        SdkConfig.initialize();
        SdkConfig.activate(activity.getApplication(), new InitCallback(27));
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // From 1_500_000 in EUR, the asserts expect 1.5 in USD on both Adjust records. The amount
        // is divided by one million, and the currency is reported as USD, not as the one given.
        new AppOpenAdController(0).reportRevenue(new AdRevenueValue(1_500_000L, "EUR", 0));

        // tracked holds the ad revenue first and the event second, in the order reportRevenue
        // sends them.
        AdjustAdRevenue revenue = (AdjustAdRevenue) adjust.tracked.get(0);
        AdjustEvent event = (AdjustEvent) adjust.tracked.get(1);
        assertEquals("admob_sdk", revenue.source);
        assertEquals(1.5, revenue.revenue, 0);
        assertEquals("USD", revenue.currency);
        assertEquals(1.5, event.revenue, 0);
        boolean purchase = false;
        // The Facebook purchase is seen only in the debug log, which the APP_EVENTS logging
        // behaviour enables, so every log line is searched for fb_mobile_purchase.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            purchase |= item.msg != null && item.msg.contains("fb_mobile_purchase");
        }
        assertTrue(purchase);
    }
}
