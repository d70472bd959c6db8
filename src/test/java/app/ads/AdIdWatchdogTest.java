/*
 * Checks AdIdWatchdog, a thread built with a client and a timeout in milliseconds. With a 20 ms
 * timeout, it sets finished by itself. When its latch is counted down before a 10 s timeout, it
 * ends without setting finished.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdIdWatchdogTest {
    private final AdvertisingIdClient client = new AdvertisingIdClient(RuntimeEnvironment.getApplication());

    @Test
    public void closesTheClientOnTimeout() throws Exception {
        AdIdWatchdog watchdog = new AdIdWatchdog(client, 20);
        // The 5 s bound on join keeps a hung watchdog from stalling the test.
        watchdog.join(5000);
        assertTrue(watchdog.finished);
    }

    @Test
    public void leavesTheClientWhenSignalledInTime() throws Exception {
        AdIdWatchdog watchdog = new AdIdWatchdog(client, 10_000);
        // Counting down before the timeout is what makes it end early.
        watchdog.latch.countDown();
        watchdog.join(5000);
        assertFalse(watchdog.isAlive());
        assertFalse(watchdog.finished);
    }
}
