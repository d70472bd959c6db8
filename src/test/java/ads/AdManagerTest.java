/*
 * Robolectric tests of AdManager's show and load paths. setUp empties the shared event queue and
 * loads settings for two slots, so reported only sees this test's events. The first test checks
 * that show with nothing loaded runs its callback at once and only once. The second loads a native
 * ad, opens ConnectionActivity and checks three things: the ad fills the infall slot, impression
 * and click events are reported, and the slot is emptied when the screen stops.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsdk.StandInAds;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.upload.EventQueue;

import com.zensara.nightfa.ll.ConnectionActivity;
import com.zensara.nightfa.ll.sdg.R;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import telemetry.model.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * A one-element array lets the lambda count calls, which a captured local, being effectively
     * final, could not.
     */
    private final int[] runs = new int[1];

    @Before
    public void setUp() throws Exception {
        // Clears under the queue's own lock; events left by an earlier test would otherwise
        // satisfy reported.
        synchronized (EventQueue.pending) { EventQueue.pending.clear(); }
        AdSettings.load("{\"server_back\":{\"f\":1,\"id\":\"u-back\"},"
                + "\"disconnect_native\":{\"f\":\"native\",\"id\":\"u-native\"}}");
    }

    private boolean reported(String name) {
        for (EventQueue.Report r : EventQueue.reports()) {
            if (name.equals(r.name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showRunsTheCallbackAtOnceWhenNothingIsLoadedAndLoadsTheNext() {
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        // With fill off, nothing loads, so show has nothing to display.
        StandInAds.prefs(activity).edit().putBoolean("fill", false).commit();
        AdManager.INSTANCE.show(activity, AdManager.serverBackKey, "f_sever_fan", () -> {
            runs[0]++;
            return Unit.INSTANCE;
        });
        // Counted before and after idling the looper: the callback ran synchronously, and the
        // follow-up load does not run it a second time.
        assertEquals(1, runs[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        assertTrue(reported("qq_cis_gg"));
    }

    @Test
    public void nativeAdFillsTheScreenSlotAndIsReleasedOnStop() {
        AdManager.INSTANCE.load(AdManager.disconnectNativeKey, false, () -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.INSTANCE.isLoaded(AdManager.disconnectNativeKey));

        ActivityController<ConnectionActivity> screen = Robolectric.buildActivity(ConnectionActivity.class).setup();
        ViewGroup slot = screen.get().findViewById(R.id.infall);
        assertEquals(1, slot.getChildCount());
        TextView headline = slot.findViewById(R.id.fall_text);
        assertEquals("Sample ad", headline.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported("cradle"));
        slot.findViewById(R.id.fall_button).performClick();
        assertTrue(reported("click_guang_cis"));

        // Stopping the controller takes the activity through onStop, where the slot must be
        // emptied.
        screen.stop();
        assertEquals(0, slot.getChildCount());
    }
}
