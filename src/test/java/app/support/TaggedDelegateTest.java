/*
 * Tests TaggedDelegate by building it around a different wrapped object in each test and checking
 * that the matching delegate method reaches that object. The wrapped objects are a content-query
 * source, a popup scheduler, a GMS client, a WebView factory proxy, a Context provider and a byte
 * buffer. Robolectric supplies the Android runtime: FlagsProvider, registered under the test.flags
 * authority, answers the content queries, and the shadow clock of the main Looper decides when the
 * hover callback runs.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.r4_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gms.GmsClient;
import provider.Provider;
import widget.PopupList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaggedDelegateTest {

    /**
     * Provider whose answer depends only on the URI path: "/none" gives a null cursor, "/rows"
     * gives three rows, and any other path gives an empty cursor with the requested projection.
     * Writes and getType do nothing.
     */
    public static class FlagsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The null cursor lets the test cover the no-cursor case, where queryAsMap is still
            // expected to return an empty map.
            if (uri.getPath().equals("/none")) return null;
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.getPath().equals("/rows")) {
                rows.addRow(new Object[] {"a", "1"});
                rows.addRow(new Object[] {"b", "2"});
                // Key "a" appears twice so the test can show that the later value, "3", replaces
                // the earlier "1".
                rows.addRow(new Object[] {"a", "3"});
            }
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    private Object query(String path) {
        r4_2 source = new r4_2(RuntimeEnvironment.getApplication().getContentResolver(),
                Uri.parse("content://test.flags/" + path));
        return new TaggedDelegate(0, source).queryAsMap();
    }

    @Test
    public void providerRowsBecomeMapWithLastDuplicateWinning() {
        // The provider has to be registered before the first query is made.
        Robolectric.setupContentProvider(FlagsProvider.class, "test.flags");
        Map<?, ?> map = (Map<?, ?>) query("rows");
        // Three rows collapse to two keys: a=1, then b=2, then a=3 overwrites the first value for
        // a.
        assertEquals(2, map.size());
        assertEquals("3", map.get("a"));
        assertEquals("2", map.get("b"));
        // An empty cursor and a null cursor both give an empty map, not null and not an exception.
        assertEquals(Collections.emptyMap(), query("empty"));
        assertEquals(Collections.emptyMap(), query("none"));
    }

    @Test
    public void hoverOpensSubMenuAfter200msUnlessCancelled() {
        MenuModel root = new MenuModel();
        MenuModel next = new MenuModel();
        MenuModel sub = new MenuModel();
        // sub starts closed, so its later open state can only come from the scheduled callback.
        sub.open = false;
        List<PendingCall> levels = new ArrayList<>(Arrays.asList(
                new PendingCall(new PopupList(), root, 0), new PendingCall(new PopupList(), next, 1)));
        // The scheduler posts to the main Looper, so Robolectric's shadow clock controls exactly
        // when the hover callback fires.
        TaggedDelegate td = new TaggedDelegate(0, new PopupScheduler(new Handler(Looper.getMainLooper()), levels));

        td.scheduleDispatch(root, new MenuEntry(true, sub));
        // At 199 ms the callback has not run and the deeper level, next, is still open. One more
        // millisecond reaches the 200 ms delay: next closes and sub opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(next.open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(next.open);
        assertTrue(sub.open);

        // Both menus are reset, then a dispatch is scheduled and cancelled before the clock moves.
        // A full second later neither change has happened, so cancelDispatch removed the pending
        // callback.
        next.open = true;
        sub.open = false;
        td.scheduleDispatch(root, new MenuEntry(true, sub));
        td.cancelDispatch(root, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(next.open);
        assertFalse(sub.open);
    }

    @Test
    public void connectionSuccessRequestsServiceElseListenerHearsIt() {
        List<ConnectionResult> failures = new ArrayList<>();
        Set<Scope> scopes = Collections.singleton(new Scope("profile"));
        GmsClient client = new GmsClient(scopes, failures::add);
        TaggedDelegate td = new TaggedDelegate(0, client);

        // Despite the method name, a SUCCESS result makes the delegate request service with the
        // client's scopes. That request is recorded once in client.requests, and the failure
        // listener stays silent.
        td.onConnectionFailed(new ConnectionResult(ConnectionResult.SUCCESS));
        assertEquals(Collections.singletonList(scopes), client.requests);
        assertTrue(failures.isEmpty());

        ConnectionResult missing = new ConnectionResult(ConnectionResult.SERVICE_MISSING);
        // A failed result adds no request, and the same ConnectionResult instance reaches the
        // listener.
        td.onConnectionFailed(missing);
        assertEquals(1, client.requests.size());
        assertSame(missing, failures.get(0));

        // The cast decides which functional interface the lambda implements, so this delegate
        // wraps a FailureForwarder and exercises the onConnectionError path.
        new TaggedDelegate(0, (connection.FailureForwarder) failures::add).onConnectionError(missing);
        assertEquals(2, failures.size());
    }

    @Test
    public void webViewFactoryWrapsBoundaryHandlers() {
        // The WebView handler returns "x" for every call except getWebViewClient, which returns
        // null. The statics handler returns true only for isMultiProcessEnabled.
        InvocationHandler webView = (p, m, a) -> m.getName().equals("getWebViewClient") ? null : "x";
        InvocationHandler statics = (p, m, a) -> m.getName().equals("isMultiProcessEnabled");
        // The factory is a dynamic proxy that returns the raw InvocationHandlers from
        // createWebView and getStatics, a one-element feature array from getSupportedFeatures, and
        // null for anything else.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebViewProviderFactoryBoundaryInterface.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "createWebView": return webView;
                        case "getStatics": return statics;
                        case "getSupportedFeatures": return new String[] {"VISUAL_STATE_CALLBACK"};
                        default: return null;
                    }
                });
        TaggedDelegate td = new TaggedDelegate(0, factory);

        // The delegate must wrap the returned handler in a new proxy whose handler is that same
        // object. Calls on the result therefore go to webView, which is why getWebViewClient
        // yields null.
        assertSame(webView, Proxy.getInvocationHandler(td.createWebView(null)));
        assertNull(td.createWebView(null).getWebViewClient());
        // getStatics is wrapped the same way, so isMultiProcessEnabled is answered by the statics
        // handler.
        assertTrue(td.getStatics().isMultiProcessEnabled());
        assertEquals("VISUAL_STATE_CALLBACK", td.getSupportedFeatures()[0]);
    }

    @Test
    public void packageNameProviderRefusesNull() {
        Context app = RuntimeEnvironment.getApplication();
        // Given a Provider<Context>, get() returns the package name of the supplied context.
        assertEquals(app.getPackageName(), new TaggedDelegate(0, (Provider<Context>) () -> app).get());
        // This context reports a null package name, which must make get() throw a
        // NullPointerException whose message mentions "non-@Nullable". The fail() call catches the
        // case where nothing is thrown.
        Context nameless = new ContextWrapper(app) {
            @Override public String getPackageName() { return null; }
        };
        try {
            new TaggedDelegate(0, (Provider<Context>) () -> nameless).get();
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("non-@Nullable"));
        }
    }

    @Test
    public void readsBigEndianUnsignedIntsAndSkips() {
        // The buffer is set to little-endian, but the expected values are read big-endian. FF FF
        // FF FF gives 4294967295, which is above Integer.MAX_VALUE and so needs a long. 00 00 00
        // 05 gives 5, skipBytes(4) passes the four 9s, and 00 00 01 00 gives 256 rather than the
        // little-endian 65536.
        ByteBuffer bytes = ByteBuffer.wrap(new byte[] {-1, -1, -1, -1, 0, 0, 0, 5, 9, 9, 9, 9, 0, 0, 1, 0})
                .order(ByteOrder.LITTLE_ENDIAN);
        // This constructor takes the buffer directly, unlike the (0, x) form used in the other
        // tests.
        TaggedDelegate td = new TaggedDelegate(bytes);
        assertEquals(4294967295L, td.readUnsignedInt());
        assertEquals(5L, td.readUnsignedInt());
        td.skipBytes(4);
        assertEquals(256L, td.readUnsignedInt());
    }
}
