/*
 * Robolectric tests of process start. app.onCreate moves a legacy rules file and copies the
 * bundled ACL assets only when the package's update time changes. It also adds one
 * process-lifecycle observer and creates the notification channels. The startup observer keeps one
 * user id across starts, reports a new device once, and sends a GET and a POST IP request whose
 * outcomes are reported as events. The IP endpoint comes from a system property that points at a
 * local address unless a test runs its own server.
 */
package com.zensara.nightfa.ll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.AppHolder;
import app.TestApp;
import app.analytics.upload.EventQueue;

import com.sun.net.httpserver.HttpServer;
import com.zensara.nightfa.ll.sdg.R;

import device.DeviceInfo;

import files.AclFiles;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.ConfigStore;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private MyApp app;

    @BeforeClass
    public static void offline() {
        System.setProperty("nightfall.ip.url", "http://127.0.0.1:9/ip"); // no test reaches the internet
    }

    @Before
    public void setUp() {
        TestApp.start();
        app = (MyApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Puts the local address back after each test, because the IP success test swaps in its
        // own server's port.
        offline();
    }

    /**
     * Polls up to 250 rounds, idling the main looper and sleeping 20 ms each round, so it gives up
     * after about 5 s without failing; callers assert afterwards. A condition that turns true in
     * round 3 returns after about 60 ms. The final idle runs whatever the last round posted.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts recorded reports whose name matches exactly; a name that was never reported gives 0.
     */
    static long count(String name) {
        return EventQueue.reports().stream().filter(r -> name.equals(r.name)).count();
    }

    // Runs the once-per-process startup observer as the process lifecycle would.
    static void startup(MyApp app) {
        // Passes the real process owner, so the observer runs against the same lifecycle owner the
        // app uses.
        new StartupObserver(app).onCreate(ProcessLifecycleOwner.get());
    }

    @Test
    public void processStartMovesRulesCopiesAclOncePerInstallAndMakesChannels() throws Exception {
        // The old location of the user rules file, which onCreate is expected to move away.
        File legacy = new File(app.getNoBackupFilesDir(), "custom-rules-user.acl");
        Files.write(legacy.toPath(), "[proxy_all]\n".getBytes());
        // Taken before onCreate, so the later check proves exactly one observer was added.
        int observers = ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
        app.onCreate();

        assertFalse(legacy.exists());
        assertEquals("[proxy_all]\n", new String(Files.readAllBytes(AclFiles.fileFor("custom-rules-user").toPath())));
        File copied = new File(AppHolder.storageContext().getNoBackupFilesDir(), "bypass-lan.acl");
        assertTrue(copied.exists());
        // The asset copy is keyed on the package's last update time, which is stored in the public
        // config store.
        long installed = AppHolder.packageInfo.getValue().lastUpdateTime;
        assertEquals(installed, (long) ConfigStore.publicStore.dao.get("assetUpdateTime").getLong());
        assertEquals(observers + 1, ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount());
        assertEquals(4, ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannels().size());

        // Deleting the copy shows whether the next onCreate copies it again.
        copied.delete();
        app.onCreate();
        assertFalse("same install time: not copied again", copied.exists());
        PackageInfo info = AppHolder.packageInfo.getValue();
        // A later update time looks like an app update, so the assets are copied again; it is
        // restored in finally because this PackageInfo object is shared.
        info.lastUpdateTime = installed + 1000;
        try {
            app.onCreate();
            assertTrue("after an update the assets are copied again", copied.exists());
        } finally {
            info.lastUpdateTime = installed;
        }
    }

    @Test
    public void userIdIsKeptAcrossStartsAndNewDeviceReportedOnce() {
        // Clearing this preference file removes any saved user id, so the first start has to
        // create one.
        app.getSharedPreferences(app.getString(R.string.proxy), 0).edit().clear().commit();
        DeviceInfo.newDevice = false;
        synchronized (EventQueue.pending) { EventQueue.pending.clear(); }
        startup(app);
        String id = DeviceInfo.userId;
        assertNotNull(id);
        assertEquals(1, count("night_open_1"));

        DeviceInfo.newDevice = false; // a new process starts with the flag clear
        startup(app);
        assertEquals(id, DeviceInfo.userId);
        // The id is saved under the string-resource key, which is why the second start reuses it.
        assertEquals(id, app.getSharedPreferences(app.getString(R.string.proxy), 0).getString(app.getString(R.string.proxy), null));
        assertEquals(1, count("night_open_1"));
    }

    @Test
    public void ipRequestsCarryUmxHeaderAndReportOutcome() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port. The handler records each request's method and
        // UMX header and replies with a two-byte empty JSON object.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("UMX"));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("nightfall.ip.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ip");
            synchronized (EventQueue.pending) { EventQueue.pending.clear(); }
            startup(app);
            await(() -> count("night_ip1_ok") + count("night_ip2_ok") == 2);
        } finally {
            server.stop(0);
        }
        // Both the GET and the POST send the package name in the UMX header.
        assertTrue(seen.contains("GET " + app.getPackageName()));
        assertTrue(seen.contains("POST " + app.getPackageName()));
        assertEquals(1, count("night_ip1"));
        assertEquals(1, count("night_ip1_ok"));
        assertEquals(1, count("night_ip2_ok"));
        EventQueue.Report ok = EventQueue.reports().stream().filter(r -> "night_ip2_ok".equals(r.name)).findFirst().get();
        // The first parameter of the success report is named "time".
        assertEquals("time", ((runtime.KeyValue) ok.params.get(0)).first);
    }

    @Test
    public void failedIpRequestsReportFailure() throws Exception {
        synchronized (EventQueue.pending) { EventQueue.pending.clear(); }
        // The property still points at the local address with no server behind it, so both
        // requests fail.
        startup(app);
        await(() -> count("night_ip1_fail") > 0 && count("night_ip2_fail") > 0);
        EventQueue.Report failed = EventQueue.reports().stream().filter(r -> "night_ip1_fail".equals(r.name)).findFirst().get();
        // The failure report's second parameter is named "error".
        assertEquals("error", ((runtime.KeyValue) failed.params.get(1)).first);
        assertEquals(0, count("night_ip1_ok"));
    }
}
