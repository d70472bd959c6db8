/*
 * Checks how the home screen reacts to button taps and to intents delivered through newIntent.
 * Each reaction is asserted through the activity intent it starts or the dialog it shows last. The
 * share and bypass_apps extras are keyed by string resources and carry a Bundle built by extra().
 * The share case branches on the needAuto preference and on whether the VPN is running, so the
 * test sets and clears that global state in turn.
 */
package com.zensara.nightfa.ll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zensara.nightfa.ll.sdg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import proxy.ServiceConnector;
import ui.dialogs.PromptDialog;
import ui.dialogs.RewardDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreensTestBase {

    /**
     * The extra's key is a resource string, and its value is a Bundle that holds the same key set
     * to true.
     */
    private Intent extra(String key) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, true);
        return new Intent(RuntimeEnvironment.getApplication(), NightActivity.class).putExtra(key, bundle);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        NightActivity home = open(NightActivity.class, null).get();
        home.findViewById(R.id.share).performClick();
        assertEquals(ShareActivity.class.getName(), target(next()));
        home.findViewById(R.id.auto_layout).performClick();
        assertEquals(NodeActivity.class.getName(), target(next()));
        home.findViewById(R.id.information).performClick();
        assertEquals(InformationActivity.class.getName(), target(next()));
    }

    @Test
    public void addTimeShowsTheSpinnerThenTheReward() {
        NightActivity home = open(NightActivity.class, null).get();
        long before = MyApp.instance.remainingTime;
        // After the main looper idles, a tap on add_time must have shown a PromptDialog of type 0
        // and then, as the latest dialog, a RewardDialog of type 0. The remaining time must have
        // grown by at least 2390.
        home.findViewById(R.id.add_time).performClick();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PromptDialog && ((PromptDialog) d).type == 0));
        RewardDialog reward = (RewardDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, reward.type);
        assertTrue(MyApp.instance.remainingTime >= before + 2390);
    }

    @Test
    public void coExtraOpensTheFallingScreenPassingReFa() {
        ActivityController<NightActivity> home = open(NightActivity.class, null);
        // A "co" extra sends home to the falling screen and sets launchedFalling. The falling
        // intent carries the literal "reFa" as its reFa value, not the "x" passed in here.
        home.newIntent(new Intent(home.get(), NightActivity.class).putExtra("co", "co").putExtra("reFa", "x"));
        Intent falling = next();
        assertEquals(FallingActivity.class.getName(), target(falling));
        assertEquals("reFa", falling.getStringExtra("reFa"));
        assertTrue(home.get().launchedFalling);
    }

    @Test
    public void shareExtraPromptsOrAutoConnectsOrOffersTime() {
        ActivityController<NightActivity> home = open(NightActivity.class, null);
        // With needAuto unset and no connection running, the share extra shows a PromptDialog of
        // type 1.
        home.newIntent(extra(home.get().getString(R.string.share)));
        assertEquals(1, ((PromptDialog) ShadowDialog.getLatestDialog()).type);

        // With needAuto set, the share extra instead starts the "co" route with reFa. The key is
        // removed afterwards so the next branch sees it unset again.
        ads.AdManager.prefs().edit().putBoolean("needAuto", true).commit();
        home.newIntent(extra(home.get().getString(R.string.share)));
        Intent co = next();
        assertEquals("co", co.getStringExtra("co"));
        assertEquals("reFa", co.getStringExtra("reFa"));
        ads.AdManager.prefs().edit().remove("needAuto").commit();

        // Once the connector is running, the share extra offers a RewardDialog of type 1. Stopping
        // afterwards keeps the running connector from carrying into other tests.
        ServiceConnector.start(home.get(), tokyo);
        idle();
        home.newIntent(extra(home.get().getString(R.string.share)));
        assertEquals(1, ((RewardDialog) ShadowDialog.getLatestDialog()).type);
        ServiceConnector.stop();
        idle();
    }

    @Test
    public void bypassExtraShowsTheGuideUntilTapped() {
        ActivityController<NightActivity> home = open(NightActivity.class, null);
        home.newIntent(extra(home.get().getString(R.string.bypass_apps)));
        View guide = home.get().findViewById(R.id.bg);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.point_icon).getVisibility());
        // Tapping the guide background hides both the guide and point_bg. Shown a second time, the
        // guide also closes when point_icon is tapped, and that tap starts the "co" route.
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.point_bg).getVisibility());
        home.newIntent(extra(home.get().getString(R.string.bypass_apps)));
        home.get().findViewById(R.id.point_icon).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals("co", next().getStringExtra("co"));
    }

    @Test
    public void backKeepsHomeAlive() {
        NightActivity home = open(NightActivity.class, null).get();
        // Back on the home screen must leave it running.
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }
}
