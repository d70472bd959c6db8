/*
 * Covers remote configuration: Base64 values under keys such as Nightfall_nodes and Os_Nightfall,
 * XML defaults that answer before any fetch, and the load step that turns values into NodeRegistry
 * entries and NightConfig.current and logs night_la_ok. The fetch URL comes from the
 * nightfall.config.url system property, which points at a local HttpServer in each test that
 * fetches and is cleared in tearDown. setUp resets NightBootstrap.ready and empties
 * EventQueue.pending under its lock, so every test starts unready and with no pending events.
 */
package com.zensara.nightfa.ll;

import static com.zensara.nightfa.ll.StartupTest.await;
import static com.zensara.nightfa.ll.StartupTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.TestApp;
import app.analytics.upload.EventQueue;
import app.nightfall.ConfigLoadLambda;
import app.nightfall.NightBootstrap;

import codec.ConfigDecoder;

import com.sun.net.httpserver.HttpServer;
import com.zensara.nightfa.ll.wake.Nightre;

import core.NodeInfo;
import core.SettingsProvider;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import night.NightConfig;
import nodes.NodeRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private MyApp app;

    @Before
    public void setUp() {
        TestApp.start();
        app = (MyApp) RuntimeEnvironment.getApplication();
        NightBootstrap.ready = false;
        synchronized (EventQueue.pending) { EventQueue.pending.clear(); }
    }

    @After
    public void tearDown() {
        System.clearProperty("nightfall.config.url");
    }

    /**
     * NO_WRAP keeps the encoding on one line, with no line breaks inside the JSON string value.
     */
    static String b64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void xmlDefaultsAnswerBeforeFetchAndStartupLoadersReadThem() {
        // The registry is cleared so that its size reflects only what startup loads.
        NodeRegistry.nodes.clear();
        StartupTest.startup(app);
        // No fetch has completed, so ready stays false while the settings still answer from the
        // XML defaults.
        assertFalse(NightBootstrap.ready);
        assertTrue(ConfigDecoder.decode(SettingsProvider.get().getString("Nightfall_nodes")).contains("\"nn\":\"Node 1\""));
        assertEquals(1, NodeRegistry.nodes.size());
        assertEquals("Node 1", ((NodeInfo) NodeRegistry.nodes.get(0)).name);
        assertTrue(SettingsProvider.get().getString("nightads").startsWith("{"));
        // An unknown key yields an empty string, not null.
        assertEquals("", SettingsProvider.get().getString("no_such_key"));
    }

    @Test
    public void fetchActivatesValuesAndRunsConfigLoad() throws Exception {
        // Nightfall_nodes holds three entries so the loader's filtering shows. Os_Nightfall is
        // Base64 of an empty object, and nightads is left out of the response.
        JSONObject body = new JSONObject()
                .put("Nightfall_nodes", b64("[{\"nn\":\"A\",\"nip\":\"10.0.0.1\",\"npw\":\"p\",\"nre\":2},"
                        + "{\"nn\":\"no address\",\"npw\":\"p\",\"nre\":1},{\"nn\":\"B\",\"nip\":\"10.0.0.2\",\"npw\":\"q\",\"nre\":\"x\"}]"))
                .put("Os_Nightfall", b64("{}"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("nightfall.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            // NightConfig.current is cleared so that the later assertNotNull proves the load set
            // it again.
            NightConfig.current = null;
            StartupTest.startup(app);
            // The server is stopped in finally, even if the wait fails.
            await(() -> NightBootstrap.ready);
        } finally {
            server.stop(0);
        }
        assertTrue(NightBootstrap.ready);
        // The stored value is the raw Base64 text as served, not its decoded form.
        assertEquals(body.getString("Nightfall_nodes"), SettingsProvider.get().getString("Nightfall_nodes"));
        assertEquals(1, NodeRegistry.nodes.size()); // the entries missing "nip" or a numeric "nre" are skipped
        assertEquals("10.0.0.1", ((NodeInfo) NodeRegistry.nodes.get(0)).address);
        assertNotNull(NightConfig.current);
        assertTrue(SettingsProvider.get().getString("nightads").startsWith("{")); // not fetched: the default stands
        assertEquals(1, count("night_la_ok"));
    }

    @Test
    public void failedFetchKeepsDefaults() throws Exception {
        // A one-element array lets the handler lambda record the request, since a captured local
        // must be effectively final.
        boolean[] asked = new boolean[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked[0] = true;
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("nightfall.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            StartupTest.startup(app);
            // The defaults are read right after startup, so the comparison later shows that the
            // failed fetch changed nothing.
            String defaults = SettingsProvider.get().getString("Nightfall_nodes");
            // The test waits for the request to arrive, then gives the failure 200 ms to be
            // handled before the main-thread listeners run.
            await(() -> asked[0]);
            Thread.sleep(200);
            await(() -> true); // lets the main-thread listeners run
            assertFalse(NightBootstrap.ready);
            assertEquals(defaults, SettingsProvider.get().getString("Nightfall_nodes"));
            // A failed fetch leaves bootstrap unready and logs no night_la_ok.
            assertEquals(0, count("night_la_ok"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void badEncodingsAreSkipped() {
        try {
            // Input that is not Base64 makes ConfigDecoder.decode throw IllegalArgumentException.
            ConfigDecoder.decode("not base64 ***");
            throw new AssertionError("expected a failure");
        } catch (IllegalArgumentException expected) {
        }
        StartupTest.startup(app);
        Nightre before = NightConfig.current;
        assertNotNull(before);
        // a value that is not Base64: the loaders and the wake config keep going
        SettingsProvider.get().activatedCache.put(new fetch.ConfigContainer(jsonOf("Nightfall_nodes", "%%%", "Os_Nightfall", "e30*"), 0));
        // Rerunning the load with bad values loads no nodes and keeps the same NightConfig
        // instance, yet night_la_ok is still logged once.
        ConfigLoadLambda.instance.invoke(true);
        assertEquals(0, NodeRegistry.nodes.size());
        assertSame(before, NightConfig.current);
        assertEquals(1, count("night_la_ok"));
    }

    /**
     * Builds a JSONObject from alternating keys and values, so the argument count must be even.
     * The checked JSONException from put is rethrown as an AssertionError.
     */
    private static JSONObject jsonOf(String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        return json;
    }
}
