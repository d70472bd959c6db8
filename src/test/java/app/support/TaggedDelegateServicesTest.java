/*
 * Robolectric tests of TaggedDelegate, each built with 0 and one target object. The targets are a
 * measurement client, MeasurementService, CrashHandler, a ProfileInstallReceiver subclass and a
 * fragment manager. Each test drives one target through the delegate and checks only visible
 * effects: registration records, stored events, log lines, report files, broadcast result codes
 * and fragment results.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.os.*;
import android.util.Log;

import analytics.EventLogger;
import analytics.MeasurementService;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.android.gms.internal.measurement.*;
import crash.CrashHandler;
import crash.TaskAwaiter;
import java.io.File;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import measurement.EventListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaggedDelegateServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> registeredOn = Collections.synchronizedList(new ArrayList<>());
    /**
     * Makes the service's next call throw RemoteException once, then clears itself.
     */
    private boolean failFirst;

    private final MeasurementApi service = wrapper -> {
        if (failFirst) { failFirst = false; throw new RemoteException("busy"); }
        // Records which thread registered: one named dynamite, or any other as caller.
        registeredOn.add(Thread.currentThread().getName().equals("dynamite") ? "dynamite" : "caller");
    };

    /**
     * Blocks until client.f has invoked the countDown passed to it.
     */
    private static void drain(h1_2 client) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        client.f(done::countDown);
        done.await();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void measurementListenerRegistersOnceAndRetriesOnDynamiteThread() throws Exception {
        EventListener listener = (origin, name, params, ts) -> { };
        h1_2 present = new h1_2("FA");
        present.i = service;
        new TaggedDelegate(0, present).registerEventListener(listener);
        // The repeated registration must not reach the service again: there is still one caller
        // entry, e has size one, and an already registered line is logged.
        new TaggedDelegate(0, present).registerEventListener(listener);
        assertEquals(Collections.singletonList("caller"), registeredOn);
        assertEquals(1, present.e.size());
        assertTrue(logged("already registered"));

        h1_2 absent = new h1_2("FA");
        new TaggedDelegate(0, absent).registerEventListener(listener);
        // Registration on a client without a service runs only once one is set; the expected
        // second entry shows it ran on the dynamite thread.
        absent.setService(service);
        drain(absent);
        // The next service call fails once; the expected third dynamite entry shows the failed
        // registration was retried there.
        failFirst = true;
        new TaggedDelegate(0, present).registerEventListener((o, n, p, t) -> { });
        drain(present);
        assertEquals(Arrays.asList("caller", "dynamite", "dynamite"), registeredOn);
    }

    @Test
    public void referrerIsStoredReplayedAsCmpAndExpiredAsCmpx() throws Exception {
        MeasurementService svc = MeasurementService.getInstance(app, null, null);
        TaggedDelegate td = new TaggedDelegate(0, svc);
        Bundle referrer = new Bundle();
        referrer.putString("utm_source", "mail");
        // All steps run on the service's scheduler, and get waits for them, so storage is read
        // only after they finish.
        svc.scheduler.submit(() -> {
            td.storeReferrer("app", referrer);
            td.startMeasurement();
            td.storeReferrer(null, referrer);
            // Backdating the stored timestamp to 1 makes the next start log auto/_cmpx with source
            // (not set), as the second event.
            svc.storage.referrerTimestamp.set(1L);
            td.startMeasurement();
            // Once restricted is set in the prefs, the last store leaves nothing cached and logs
            // no third event.
            app.getSharedPreferences("standin_measurement", 0).edit().putBoolean("restricted", true).commit();
            td.storeReferrer("app", referrer);
            return null;
        }).get();
        EventLogger.Event cmp = svc.eventLogger.events.get(0);
        assertEquals("app/_cmp", cmp.origin + "/" + cmp.name);
        assertEquals("mail", cmp.params.getString("utm_source"));
        EventLogger.Event cmpx = svc.eventLogger.events.get(1);
        assertEquals("auto/_cmpx/(not set)", cmpx.origin + "/" + cmpx.name + "/" + cmpx.params.getString("source"));
        assertEquals(2, svc.eventLogger.events.size());
        assertNull(svc.storage.cachedReferrer.get());
        assertFalse(td.hasCachedReferrer());
    }

    @Test
    public void logPriorityPicksChannelAndArgumentCountPicksForm() {
        TaggedDelegate td = new TaggedDelegate(0, MeasurementService.getInstance(app, null, null));
        List<?>[] args = {List.of("a"), List.of("a", "b"), List.of("a", "b", "c"), List.of(), List.of(1, 2, 3, 4)};
        // Priorities 1 to 5 give D, E, W, V, I. A true fourth argument gives tag FA-Svc, a false
        // fifth one gives FA-Unmon, and otherwise the tag is FA. One to three arguments follow m:
        // joined by commas, while none and four both log m alone.
        String[] expected = {"D FA m: a", "E FA-Svc m: a, b", "W FA-Unmon m: a, b, c", "V FA m", "I FA m"};
        for (int p = 1; p <= 5; p++) {
            ShadowLog.clear();
            td.logEvent(p, "m", args[p - 1], p == 2, p != 3);
            ShadowLog.LogItem item = ShadowLog.getLogs().get(0);
            // Log.VERBOSE is 2, so type minus VERBOSE indexes VDIWE: DEBUG 3 gives D, and ERROR 6
            // gives E.
            assertEquals(expected[p - 1], "VDIWE".charAt(item.type - Log.VERBOSE) + " " + item.tag + " " + item.msg);
        }
    }

    @Test
    public void uncaughtExceptionWaitsForCrashTaskAndSwallowsTimeout() throws Exception {
        CrashHandler handler = new CrashHandler(app);
        TaggedDelegate td = new TaggedDelegate(0, handler);
        // The settings supplier returns at once, so the crash is written as one report file
        // containing its message.
        td.handleUncaughtException(() -> "defaults", Thread.currentThread(), new IllegalStateException("boom"));
        File[] reports = handler.reportDir.listFiles();
        assertEquals(1, reports.length);
        assertTrue(new String(java.nio.file.Files.readAllBytes(reports[0].toPath())).contains("boom"));

        CountDownLatch settings = new CountDownLatch(1);
        TaskAwaiter.timeoutMillis = 100;
        try {
            // The supplier blocks up to 5 s on a latch released only in finally. The call must
            // return and log the timeout rather than throw.
            td.handleUncaughtException(() -> settings.await(5, java.util.concurrent.TimeUnit.SECONDS), Thread.currentThread(), new Error("slow"));
            assertTrue(logged("Timed out while fetching settings"));
        } finally {
            // Releases the still-waiting supplier, and the finally restores the 4000 default for
            // later tests.
            settings.countDown();
            TaskAwaiter.timeoutMillis = 4000;
        }
    }

    public static class Receiver extends ProfileInstallReceiver {
        int code;
        Object detail;
        @Override public void onReceive(Context context, Intent intent) {
            // Routed through the delegate, which sets the ordered broadcast's result code from
            // code.
            new TaggedDelegate(0, this).onResult(code, detail);
        }
    }

    private int sendProfileResult(int code, Object detail) {
        Receiver receiver = new Receiver();
        receiver.code = code;
        receiver.detail = detail;
        app.registerReceiver(receiver, new IntentFilter("test.PROFILE"), Context.RECEIVER_NOT_EXPORTED);
        // Starts at -1, so a missing result stays visible; the final receiver copies the code the
        // broadcast ended with.
        int[] result = {-1};
        app.sendOrderedBroadcast(new Intent("test.PROFILE").setPackage(app.getPackageName()), null,
                new BroadcastReceiver() {
                    @Override public void onReceive(Context c, Intent i) { result[0] = getResultCode(); }
                }, null, 0, null, null);
        // The ordered broadcast is delivered on the main looper, so the result is read only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        app.unregisterReceiver(receiver);
        return result[0];
    }

    @Test
    public void profileInstallerResultSetsReceiverCodeAndLogsErrors() {
        java.io.IOException io = new java.io.IOException("disk");
        // Code 7 with an IOException gives result 7 and an ERROR log carrying that exception; code
        // 1 with no detail logs at DEBUG.
        assertEquals(7, sendProfileResult(7, io));
        assertSame(io, ShadowLog.getLogsForTag("ProfileInstaller").get(0).throwable);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ProfileInstaller").get(0).type);
        assertEquals(1, sendProfileResult(1, null));
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("ProfileInstaller").get(1).type);
    }

    public static class Recorder extends t_2 {
        final List<String> results = new ArrayList<>();
        @Override public void onActivityResult(int request, int result, Intent data) {
            results.add(request + ":" + result + ":" + data.getAction());
        }
    }

    @Test
    public void intentSenderResultsReachAskingFragmentOldestFirst() {
        k0_2 manager = new v_2().d;
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        manager.c.active.put("f1", first);
        manager.c.active.put("f2", second);
        manager.C.add(new h0_2("f2", 7));
        manager.C.add(new h0_2("gone", 3));
        manager.C.add(new h0_2("f1", 9));
        TaggedDelegate td = new TaggedDelegate(0, manager);
        // Four results meet three entries, taken oldest first. a reaches f2 with 7, b finds no
        // fragment for gone and is logged, c reaches f1 with 9, and d finds none left and is
        // logged.
        for (String action : new String[] {"a", "b", "c", "d"}) {
            td.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent(action)));
        }
        assertEquals(Collections.singletonList("7:-1:a"), second.results);
        assertEquals(Collections.singletonList("9:-1:c"), first.results);
        assertTrue(logged("unknown Fragment gone"));
        assertTrue(logged("No IntentSenders were started"));
    }
}
