/*
 * Robolectric tests of the launch screen and the app-wide countdown. A cold launch reports a start
 * event, waits for consent, shows the launch ad once its deadline passes, then opens home. A warm
 * launch reports a different event. Coming back from the background relaunches the splash with a
 * "falling" flag, which makes it finish without opening anything. The countdown sends a close
 * broadcast when it reaches zero.
 */
package com.zensara.nightfa.ll;

import static com.zensara.nightfa.ll.StartupTest.await;
import static com.zensara.nightfa.ll.StartupTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import ads.AdManager;

import app.TestApp;
import app.analytics.upload.EventQueue;
import app.nightfall.AppLifecycleCallbacks;
import app.nightfall.NightBootstrap;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shared.ComponentRegistry;
import shared.ConfigRegistry;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        TestApp.start();
        // Cleared under the queue's own lock so the event counts below start from zero.
        synchronized (EventQueue.pending) { EventQueue.pending.clear(); }
        NightBootstrap.ready = false;
    }

    /**
     * Advances the main looper's fake clock, running delayed posts that fall due within that span.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void coldLaunchWaitsAtMostSevenSecondsShowsLaunchAdThenOpensHome() throws Exception {
        MainActivity.coldLaunch = true;
        // The launch ad is loaded before the splash starts, so it is ready to show when the wait
        // ends.
        AdManager.INSTANCE.load(AdManager.launchPlacement, false, () -> Unit.INSTANCE);
        await(() -> AdManager.INSTANCE.isLoaded(AdManager.launchPlacement));
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, count("night_len_star"));
        // Consent status lives on the config object taken from the activity's registry; the wait
        // polls it until it reads "not_required".
        ConfigRegistry consent = (ConfigRegistry) ComponentRegistry.from(splash).provider.provide();
        await(() -> "not_required".equals(consent.consentStatus));

        // One second is well short of the limit, so no end event may be reported yet.
        idleFor(1000);
        assertEquals("config not ready: still waiting", 0, count("night_len_end"));
        // Moving startTime back 7000 ms makes the elapsed time exceed the seven-second limit at
        // the next check, which the 600 ms idle then runs.
        splash.startTime -= 7000; // as if 7 s had passed
        idleFor(600);
        assertEquals(1, count("night_len_end"));

        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull("the launch ad is up", ad);
        assertTrue(ad.isShowing());
        // Dismissing the ad is what moves the splash on to the home screen.
        ad.dismiss();
        idleFor(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NightActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void warmLaunchReportsRe() {
        MainActivity.coldLaunch = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, count("night_re_star"));
        assertEquals(0, count("night_len_star"));
    }

    @Test
    public void returnFromBackgroundReopensSplashWithFalling() {
        // Any started activity triggers the callback, so a plain Activity is enough to make it
        // relaunch the splash.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppLifecycleCallbacks callbacks = new AppLifecycleCallbacks();
        callbacks.onActivityPreStarted(home);
        Intent reopen = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        assertTrue(reopen.getBooleanExtra("falling", false));

        // Only created, not started or resumed, so navigateNext below is the call that decides
        // where the splash goes.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, reopen).create().get();
        // Drains the queue so that the final null check sees only what navigateNext starts.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // drop what the app's own callbacks started for this test's activities
        }
        splash.navigateNext();
        assertTrue(splash.isFinishing());
        // With "falling" set, the splash finishes without opening home, so the previous screen
        // comes back on top.
        assertNull("back to where the user was", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void countdownBroadcastsCloseAtZero() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        AtomicInteger closes = new AtomicInteger();
        // Registered as not exported, so only broadcasts sent from inside the app reach this
        // receiver.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                closes.incrementAndGet();
            }
        }, new IntentFilter("com.github.shadowsocks.CLOSE"), Context.RECEIVER_NOT_EXPORTED);
        app.scheduleRefresh();
        // Scheduling the refresh starts the countdown at 1800, in the unit DialogsTest counts as
        // 1200 per twenty minutes.
        assertEquals(1800L, app.remainingTime);
        // Starting from 1 leaves a single tick before zero, so the test never waits out the full
        // count.
        app.remainingTime = 1;
        try {
            await(() -> closes.get() > 0);
        } finally {
            // Cancelled in finally so the timer cannot keep running into later tests, even when
            // the wait fails.
            app.timerJob.cancel(null);
        }
        assertEquals(0L, app.remainingTime);
        assertTrue(closes.get() > 0);
    }
}
