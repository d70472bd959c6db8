/*
 * Drives the connect and disconnect flow across activities: the home screen, the falling screen
 * that may ask for VPN permission, and the result page. Each step takes the intent the previous
 * screen started with next(), checks its target or extras, and opens it with open(). The VPN
 * state, MyApp.instance.remainingTime and ServiceConnector are global, and the tests assert on
 * them directly.
 */
package com.zensara.nightfa.ll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zensara.nightfa.ll.sdg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import proxy.ServiceConnector;

@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest extends ScreensTestBase {

    // Follows home -> (co) home -> falling screen (granting the VPN permission when asked) -> result page.
    private ConnectionActivity follow(ActivityController<NightActivity> home, boolean asks) {
        // Home first routes through itself with a "co" extra. Feeding that intent back through
        // newIntent is what makes it start the falling screen.
        Intent co = next();
        assertEquals("co", co.getStringExtra("co"));
        home.newIntent(co);
        return fall(next(), asks);
    }

    /**
     * Opens the falling screen from the intent that home started. When asks is true, the screen's
     * first started intent is the permission request, which is answered with RESULT_OK. In both
     * cases the screen must finish, and its next intent opens the result page, which is returned.
     */
    private ConnectionActivity fall(Intent falling, boolean asks) {
        assertEquals(FallingActivity.class.getName(), target(falling));
        FallingActivity fall = open(FallingActivity.class, falling).get();
        idle();
        if (asks) {
            shadowOf(fall).receiveResult(next(), Activity.RESULT_OK, null);
            idle();
        }
        assertTrue(fall.isFinishing());
        return open(ConnectionActivity.class, next()).get();
    }

    @Test
    public void connectsFromHomeToTheConnectedPageThenTurnsOffThroughThePrompt() {
        ActivityController<NightActivity> home = open(NightActivity.class, null);
        // Tapping the main image starts the falling screen directly, without the "co" hop that
        // follow() expects.
        home.get().findViewById(R.id.image).performClick();

        ConnectionActivity result = fall(next(), true);
        assertTrue(vpn.VpnState.isConnected());
        assertEquals("Tokyo", ((TextView) result.findViewById(R.id.location)).getText().toString());
        assertEquals("203.0.113.7", ((TextView) result.findViewById(R.id.address)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.con_view).getVisibility());
        // Connecting grants time, so more than 1700 must remain.
        assertTrue(MyApp.instance.remainingTime > 1700);
        assertNotEquals("00:00:00", ((TextView) home.get().findViewById(R.id.time)).getText().toString());
        // Stopping and restarting home with remainingTime set to 3661 checks that the countdown
        // restarts. 3661 shows as 01:01:01, and after 1.1 s of idle time the label reads 01:01:01
        // or 01:01:00, both of which match the "01:01:0" prefix.
        home.pause().stop();
        MyApp.instance.remainingTime = 3661;
        home.restart().resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertTrue("the timer runs again after a return", ((TextView) home.get().findViewById(R.id.time)).getText().toString().startsWith("01:01:0"));

        // Tapping status while connected opens a prompt. Its s_button1 turns the VPN off through
        // the same co and falling path, this time with no permission request.
        home.get().findViewById(R.id.status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.s_button1).performClick();
        ConnectionActivity off = follow(home, false);
        assertEquals(View.VISIBLE, off.findViewById(R.id.dis_view).getVisibility());
        assertEquals(View.VISIBLE, off.findViewById(R.id.header_title1).getVisibility());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.github.shadowsocks.CLOSE".equals(i.getAction())));
        // Two idle passes let the stop finish before the connector state and PendingAction.code
        // are checked.
        idle();
        idle();
        assertEquals(ServiceConnector.STOPPED, ServiceConnector.state);
        assertEquals(0, state.PendingAction.code);
    }

    @Test
    public void refusedPermissionClosesTheFallingScreenWithoutConnecting() {
        FallingActivity fall = open(FallingActivity.class, new Intent(RuntimeEnvironment.getApplication(), FallingActivity.class)).get();
        idle();
        // A cancelled permission request must close the falling screen and leave the VPN
        // disconnected.
        shadowOf(fall).receiveResult(next(), Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(fall.isFinishing());
        assertFalse(vpn.VpnState.isConnected());
    }

    @Test
    public void backStaysOnTheFallingScreenAndLeavesTheResultPage() {
        FallingActivity fall = open(FallingActivity.class, new Intent(RuntimeEnvironment.getApplication(), FallingActivity.class)).get();
        // Back is ignored on the falling screen but closes the result page once the main looper
        // idles.
        fall.onBackPressed();
        assertFalse(fall.isFinishing());
        ConnectionActivity result = open(ConnectionActivity.class, null).get();
        result.onBackPressed();
        idle();
        assertTrue(result.isFinishing());
    }
}
