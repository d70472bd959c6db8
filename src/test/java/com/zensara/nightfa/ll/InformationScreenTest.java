/*
 * Runs the information screen against a local HttpServer whose address is set through the
 * nightfall.org.url system property, so the screen's ISP lookup reaches a server whose status and
 * body each test chooses. NodeInfo.current is set to tokyo before the screen opens, which fills
 * the location and address fields. The ISP text arrives later, so it is read only after the server
 * has answered once.
 */
package com.zensara.nightfa.ll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zensara.nightfa.ll.sdg.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.NodeInfo;

@RunWith(RobolectricTestRunner.class)
public class InformationScreenTest extends ScreensTestBase {
    private HttpServer server;
    /**
     * Counts completed responses. lsp() polls it to know that the lookup has reached the server.
     */
    private final AtomicInteger hits = new AtomicInteger();

    // Serves <ip>/json with the given status and body on 127.0.0.1.
    private InformationActivity openWith(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            hits.incrementAndGet();
        });
        server.start();
        // The property must be set before the activity opens, since the lookup URL is taken from
        // it.
        System.setProperty("nightfall.org.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        NodeInfo.current = tokyo;
        return open(InformationActivity.class, null).get();
    }

    /**
     * Waits up to 100 × 50 ms = 5 s for the first hit, then 200 ms more, then idles the main
     * looper so the posted text update is applied before R.id.lsp is read.
     */
    private String lsp(InformationActivity page) throws Exception {
        for (int i = 0; i < 100 && hits.get() == 0; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        idle();
        return ((TextView) page.findViewById(R.id.lsp)).getText().toString();
    }

    @After
    public void stopServer() {
        // Clears the URL property so it does not carry into the next test, then stops the server
        // without a grace delay.
        System.clearProperty("nightfall.org.url");
        server.stop(0);
    }

    @Test
    public void showsTheNodeAndTheIspOfItsAddress() throws Exception {
        InformationActivity page = openWith(200, "{\"ip\":\"203.0.113.7\",\"org\":\"AS64500 Example Net\"}");
        assertEquals("Tokyo", ((TextView) page.findViewById(R.id.location)).getText().toString());
        assertEquals("203.0.113.7", ((TextView) page.findViewById(R.id.address)).getText().toString());
        // The lsp field shows the org value of the JSON answer.
        assertEquals("AS64500 Example Net", lsp(page));
    }

    @Test
    public void failedLookupLeavesTheText() throws Exception {
        InformationActivity page = openWith(500, "down");
        // A 500 response leaves the screens_isp placeholder unchanged.
        assertEquals(page.getString(R.string.screens_isp), lsp(page));
    }

    @Test
    public void connectButtonReconnectsAndBackCloses() throws Exception {
        // The body is "{}" because this test does not depend on the lookup result.
        InformationActivity page = openWith(200, "{}");
        // re_button starts home with reFa, and on_back finishes the page.
        page.findViewById(R.id.re_button).performClick();
        android.content.Intent co = next();
        assertEquals(NightActivity.class.getName(), target(co));
        assertEquals("reFa", co.getStringExtra("reFa"));
        page.findViewById(R.id.on_back).performClick();
        idle();
        assertTrue(page.isFinishing());
    }
}
