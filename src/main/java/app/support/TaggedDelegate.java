/*
 * Adapts one wrapped object to many callback and helper interfaces, with the kind code set by each
 * constructor and the type of delegate deciding what the shared methods do. Only queryAsMap,
 * startMeasurement and stopMeasurement branch on kind; every other method casts delegate straight
 * to the type it expects, so an instance should only get calls that fit its delegate. The
 * measurement methods share a cached referrer and its timestamp in the service's storage:
 * storeReferrer writes both, startMeasurement turns them into a campaign event and zeroes the
 * timestamp, and stopMeasurement drops a referrer older than the configured cache time. The other
 * methods forward to wrapped factories or listeners, schedule and cancel delayed popup dispatches
 * on a handler, read a byte buffer, and log installer, crash and fragment results.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.fragment.app.k0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import androidx.activity.result.ActivityResult;
import activityresult.ResultCallback;
import adsupport.AdEventListener;
import analytics.AnalyticsPrefs;
import analytics.ConfigFlags;
import analytics.EventLogger;
import analytics.LevelMapping;
import analytics.LogChannel;
import analytics.Logger;
import analytics.LoggingComponent;
import analytics.MeasurementService;
import analytics.WorkerThread;
import callback.Action;
import collection.SmallMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.q80;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import components.Component;
import components.ComponentHandle;
import components.ValueSupplier;
import connection.FailureForwarder;
import crash.CrashHandler;
import crash.CrashTask;
import crash.TaskAwaiter;
import fragment.FragmentStore;
import gms.ConnectionFailedListener;
import gms.ConnectionReportCallbacks;
import gms.GmsClient;
import hooks.Hook;
import inject.Factory;
import insets.InsetsController;
import insets.InsetsControllerApi30;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import loader.LoadRequest;
import measurement.EventListener;
import motion.ProgressListener;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import profile.DiagnosticsCallback;
import provider.Provider;
import settings.SettingsProvider;
import com.google.android.gms.tasks.Task;
import util.BoundaryUtils;
import widget.MenuHoverListener;
import widget.PopupCallback;

/**
 * Multi-purpose adapter: {@code kind} selects the behaviour and {@code delegate}
 * holds the wrapped object it works on.
 */
public class TaggedDelegate
        implements MenuHoverListener,
        PopupCallback,
        ResultCallback,
        DiagnosticsCallback,
        ProgressListener,
        AdEventListener,
        ConnectionReportCallbacks,
        ConnectionFailedListener,
        ValueSupplier,
        Factory,
        Hook {
    /**
     * Behaviour code. The constructors here set 13, 26, 4, 2, 7, 25 and 23. Code 18 appears only
     * in queryAsMap, and 23 selects the log-only branches of startMeasurement and stopMeasurement.
     * A method called on a delegate of the wrong type fails with ClassCastException.
     */
    public int kind;

    /**
     * The wrapped object. Each method casts it to its own type on every use, so replacing it
     * changes the behaviour of later calls.
     */
    public Object delegate;

    /**
     * Kind 13 with an empty concurrent map as delegate. No method here branches on 13.
     */
    public TaggedDelegate() {
        kind = 13;
        this.delegate = new ConcurrentHashMap<Object, Object>();
    }

    /**
     * Stores both values as given, with no check that the delegate fits the kind.
     */
    public TaggedDelegate(int kind, Object delegate){
        this.kind = kind;
        this.delegate = delegate;
    }


    /**
     * Configures the behaviour and leaves delegate null. getClass() throws NullPointerException on
     * a null behaviour before any setter runs. The clamps leave 0.1 and 0.6 unchanged, because
     * both already lie in 0 to 1.
     */
    public TaggedDelegate(SwipeDismissBehavior behavior) {
        kind = 26;
        behavior.getClass();
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0f, 0.1f), 1f));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0f, 0.6f), 1f));
        behavior.setSwipeDirection(0);
    }

    /**
     * On API 30 (R) and later the view goes into an InsetsControllerApi30 whose view field is also
     * set; older versions get the base InsetsController.
     */
    public TaggedDelegate(View view) {
        kind = 4;
        InsetsController controller;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30 api30Controller = new InsetsControllerApi30(view);
            controller = api30Controller;
            api30Controller.view = view;
        } else {
            controller = new InsetsController(view);
        }
        delegate = controller;
    }

    /**
     * Kind 2 stores the request unchanged.
     */
    public TaggedDelegate(LoadRequest request){
        kind = 2;
        this.delegate = request;
    }

    /**
     * Changes the byte order of the caller's buffer itself to big-endian, so readUnsignedInt reads
     * the most significant byte first. Position and limit stay shared with whoever else holds the
     * buffer.
     */
    public TaggedDelegate(ByteBuffer bb){
        kind = 7;
        delegate = bb;
        ((ByteBuffer)delegate).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Builds the API 30 controller with no view and injects the platform controller directly,
     * without the SDK check; WindowInsetsController only exists from API 30.
     */
    public TaggedDelegate(WindowInsetsController windowInsetsController) {
        kind = 4;
        InsetsController controller = new InsetsControllerApi30(null);
        ((InsetsControllerApi30) controller).controller = windowInsetsController;
        delegate = controller;
    }

    /**
     * Toggle-group adapter, kind 25, through the general constructor.
     */
    public TaggedDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(25, materialButtonToggleGroup);
    }

    /**
     * Kind 23: the context is what getLogger and the log-only branches of startMeasurement and
     * stopMeasurement pass to MeasurementService.getInstance.
     */
    public TaggedDelegate(Context context) {
        kind = 23;
        BoundaryUtils.checkNotNull(context);
        delegate = context;

    }

    /**
     * Kind 18 returns a handle on the component's parent. Every other kind runs a query on the
     * wrapped object and reads column 0 of each row as key and column 1 as value.
     */
    @Override
    public final Object queryAsMap() {
        switch (kind) {
            case 18:
                return new ComponentHandle((Component) ((Component) delegate).parent);
            default:
                r4_2 configSource = ((r4_2) delegate);
                Cursor cursor = configSource.a.query(configSource.b, r4_2.J, null, null, null);
                // A null cursor and an empty result both return the immutable empty map, while a
                // filled result returns a mutable map, so callers must not write to the result.
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }

                    Map<String, String> map;
                    // Up to 256 rows use a SmallMap sized to the row count. Larger results get a
                    // HashMap with load factor 1.0: for 300 rows the table rounds up to 512 slots
                    // with a threshold of 512, so filling it never resizes.
                    if (count <= 256) {
                        map = new SmallMap(count);
                    } else {
                        map = new HashMap<>(count, 1.0F);
                    }

                    // If a key appears in more than one row, the later row's value replaces the
                    // earlier one.
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }

                    return map;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close();
                }
        }

    }

    /**
     * Replaces whatever dispatch was pending with one for the entry after the token's own
     * PendingCall, due 200 ms from now.
     */
    @Override
    public final void scheduleDispatch(MenuModel token, MenuEntry state) {
        PopupScheduler scheduler = (PopupScheduler) delegate;

        // A null token clears every callback and message on the handler, so an earlier scheduled
        // dispatch cannot fire after this one. The clearing happens even when the token is not
        // found below.
        scheduler.handler.removeCallbacksAndMessages(null);

        int currentIndex = -1;
        for (int i = 0, size = scheduler.pendingCalls.size(); i < size; i++) {
            // Compares by reference, not equals. With pending calls A, B, C and token B, the index
            // is 1 and the next record is C.
            if (token == ((PendingCall) scheduler.pendingCalls.get(i)).token) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1) {
            return;
        }

        int nextIndex = currentIndex + 1;
        PendingCall nextRecord = null;
        // When the token's entry is the last one, nextRecord stays null and the DispatchTask
        // receives null.
        if (nextIndex < scheduler.pendingCalls.size()) {
            nextRecord = (PendingCall) scheduler.pendingCalls.get(nextIndex);
        }

        Runnable transitionRunnable = new DispatchTask(this, nextRecord, state, token, 0);
        long delay = SystemClock.uptimeMillis() + 200L;
        // Posting with the token as object lets cancelDispatch remove just this task. The time is
        // on the uptime clock, so the 200 ms does not run while the device is in deep sleep.
        scheduler.handler.postAtTime(transitionRunnable, token, delay);
    }

    @Override
    public final void cancelDispatch(MenuModel token, MenuItem item) {
        PopupScheduler scheduler = (PopupScheduler) delegate;
        // Removes only callbacks posted under this token; the menu item is ignored.
        scheduler.handler.removeCallbacksAndMessages(token);
    }

    @Override
    public void onStateChanged(int id) {}

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Only when the error code is 0 is the service requested again with the client's scopes; any
        // other value goes to the failure listener, if one is set.
        if (connectionResult.getErrorCode() == 0) {
            GmsClient client = (GmsClient) delegate;
            client.requestService(null, client.getScopes());
        } else {
            ConnectionFailedListener listener = ((GmsClient) delegate).failedListener;
            if (listener != null) {
                listener.onConnectionError(connectionResult);
            }
        }
    }

    /**
     * Forwards to the wrapped provider factory and converts the returned object to the boundary
     * interface with BoundaryUtils.castTo, as getStatics does.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView view) {
        return (WebViewProviderBoundaryInterface) BoundaryUtils.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).createWebView(view));
    }

    @Override
    public final String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryUtils.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).getStatics());
    }

    /**
     * The provider must yield a Context. A null package name is turned into a NullPointerException
     * with a message, rather than being returned.
     */
    @Override
    public final Object get() {
        String str = ((Context) ((Provider) delegate).get()).getPackageName();
        if (str == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return str;
    }

    /**
     * The event object is ignored; every ad event runs the same Action.
     */
    @Override
    public final void onAdEvent(q80 event) {
        ((Action) delegate).run();
    }

    public final long readUnsignedInt() {
        // getInt reads 4 bytes and advances the position by 4, and its sign-extended result is
        // masked back to 0 to 4294967295. Bytes FF FF FF FE give -2, then 4294967294. Fewer than 4
        // remaining bytes throw BufferUnderflowException.
        return ((ByteBuffer)delegate).getInt() & 0xffffffffL;
    }

    /**
     * Registers a listener once per equals-distinct object, keeping the listener and its f1_2
     * wrapper as a Pair in h1.e.
     */
    public final void registerEventListener(EventListener listener) {
        h1_2 h1 = ((h1_2) delegate);

        f1_2 wrapper;
        // The duplicate check and the add happen under one lock on h1.e, so two threads
        // registering the same listener cannot both add it.
        synchronized (h1.e) {
            for (int i = 0; i < h1.e.size(); i++) {
                if (listener.equals(((Pair) h1.e.get(i)).first)) {
                    Log.w(h1.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new f1_2(listener);
            h1.e.add(new Pair(listener, wrapper));
        }
        // If h1.i is null, the direct registration is skipped. If it throws one of the listed
        // exceptions, the failure is logged and control falls through to h1.f with the same
        // wrapper. A successful direct registration returns before that.
        if (h1.i != null) {
            try {
                h1.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | RemoteException | SecurityException | UnsupportedOperationException e ) {
                Log.w(h1.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        h1.f(new i1_2(h1, wrapper, 2));
    }

    public final void skipBytes(int bytes) {
        ByteBuffer bb = (ByteBuffer) delegate;
        ((Buffer) bb).position(bb.position() + bytes);
    }

    /**
     * Apart from kind 23, which only logs, this must run on the service's worker thread and does
     * nothing unless storeReferrer left a timestamp.
     */
    public final void startMeasurement() {
        switch (kind) {
            case 23:
                Logger startupLogger = MeasurementService.getInstance((Context) delegate, null, null).logger;
                MeasurementService.verifyInitialized(startupLogger);
                startupLogger.verbose.log("Local AppMeasurementService is starting up");
                break;
            default:
                WorkerThread workerThread = ((MeasurementService) delegate).scheduler;
                MeasurementService.verifyInitialized(workerThread);
                workerThread.checkOnWorkerThread();
                if (hasCachedReferrer()) {
                    // An expired referrer is discarded and reported as a "_cmpx" event with source
                    // and medium "(not set)" and _cc 1, instead of as a campaign.
                    if (isReferrerExpired()) {
                        AnalyticsPrefs prefs = ((MeasurementService) delegate).storage;
                        MeasurementService.verifyStorage(prefs);
                        prefs.cachedReferrer.set(null);

                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        EventLogger eventLogger = ((MeasurementService) delegate).eventLogger;
                        MeasurementService.verifyComponent(eventLogger);
                        eventLogger.logEvent("auto", "_cmpx", bundle);
                    } else {
                        AnalyticsPrefs prefs = ((MeasurementService) delegate).storage;
                        MeasurementService.verifyStorage(prefs);
                        String referrer = prefs.cachedReferrer.get();
                        // A timestamp without a referrer string is only reported as an error; the
                        // clearing below still runs.
                        if (TextUtils.isEmpty(referrer)) {
                            Logger logger = ((MeasurementService) delegate).logger;
                            MeasurementService.verifyInitialized(logger);
                            logger.serviceError.log("Cache still valid but referrer not found");
                        } else {
                            AnalyticsPrefs timestampPrefs = ((MeasurementService) delegate).storage;
                            MeasurementService.verifyStorage(timestampPrefs);
                            // With cachedAt 9,000,000 ms, integer division gives 2 whole hours, so
                            // campaignTime becomes (2 - 1) * 3,600,000 = 3,600,000.
                            long cachedAt = timestampPrefs.referrerTimestamp.get();
                            // Start of the hour before the cached time.
                            long campaignTime = (cachedAt / 3600000L - 1L) * 3600000L;
                            // The referrer has the form origin?key=value written by storeReferrer,
                            // so its path becomes the event origin and its query becomes the
                            // parameters.
                            Uri uri = Uri.parse(referrer);
                            Bundle params = new Bundle();
                            Pair pair = new Pair(uri.getPath(), params);
                            // Each distinct name is copied once, and getQueryParameter returns its
                            // first value, so repeated names keep only the first value.
                            for (String name : uri.getQueryParameterNames()) {
                                params.putString(name, uri.getQueryParameter(name));
                            }
                            ((Bundle) pair.second).putLong("_cc", campaignTime);
                            String origin = (String) pair.first;
                            // A referrer with no path logs under origin "app".
                            if (origin == null) {
                                origin = "app";
                            }
                            EventLogger campaignLogger = ((MeasurementService) delegate).eventLogger;
                            MeasurementService.verifyComponent(campaignLogger);
                            campaignLogger.logEvent(origin, "_cmp", (Bundle) pair.second);
                        }
                        // The referrer is cleared whether or not an event was logged.
                        AnalyticsPrefs clearedPrefs = ((MeasurementService) delegate).storage;
                        MeasurementService.verifyStorage(clearedPrefs);
                        clearedPrefs.cachedReferrer.set(null);
                    }
                    // The timestamp is zeroed in both the expired and the valid branch, so a
                    // stored referrer is acted on at most once until storeReferrer runs again.
                    AnalyticsPrefs resetPrefs = ((MeasurementService) delegate).storage;
                    MeasurementService.verifyStorage(resetPrefs);
                    resetPrefs.referrerTimestamp.set(0L);
                }
                break;
        }
    }

    /**
     * priority is 1-based into LevelMapping.levels, so 0 or a value above its length throws.
     * Mapped level 1 picks debug, 2 error, 3 warning, 4 verbose, and anything else info.
     */
    public final void logEvent(int priority, String message, List list, boolean serviceSide, boolean monitored) {
        LogChannel channel;
        switch (LevelMapping.levels[priority - 1]) {
            case 1:
                channel = ((LoggingComponent) delegate).getLogger().debug;
                break;
            case 2:
                Logger errorLogger = ((LoggingComponent) delegate).getLogger();
                // For errors and warnings, serviceSide wins over monitored; only non-service,
                // unmonitored messages go to the unmonitored channels.
                if (serviceSide) {
                    channel = errorLogger.serviceError;
                    break;
                } else if (!monitored) {
                    channel = errorLogger.unmonitoredError;
                    break;
                } else {
                    channel = errorLogger.error;
                    break;
                }
            case 3:
                Logger warningLogger = ((LoggingComponent) delegate).getLogger();
                if (serviceSide) {
                    channel = warningLogger.serviceWarning;
                    break;
                } else if (!monitored) {
                    channel = warningLogger.unmonitoredWarning;
                    break;
                } else {
                    channel = warningLogger.warning;
                    break;
                }
            case 4:
                channel = ((LoggingComponent) delegate).getLogger().verbose;
                break;
            default:
                channel = ((LoggingComponent) delegate).getLogger().info;
                break;
        }
        // One to three arguments use the matching call. An empty list or more than three arguments
        // logs the bare message; with four arguments, all four are dropped.
        switch (list.size()) {
            case 1:
                channel.logArg(list.get(0), message);
                return;
            case 2:
                channel.logArgs(list.get(0), list.get(1), message);
                return;
            case 3:
                channel.logFormat(message, list.get(0), list.get(1), list.get(2));
                return;
            default:
                channel.log(message);
                return;
        }
    }

    /**
     * Must run on the worker thread, and does nothing while the service reports itself restricted.
     * An empty bundle stores nothing and leaves any earlier referrer and timestamp in place.
     */
    public final void storeReferrer(String origin, Bundle bundle) {
        WorkerThread workerThread = ((MeasurementService) delegate).scheduler;
        MeasurementService.verifyInitialized(workerThread);
        workerThread.checkOnWorkerThread();
        if (((MeasurementService) delegate).isRestricted()) {
            return;
        }
        String referrer = null;
        if (!bundle.isEmpty()) {
            // A null or empty origin becomes the path "auto", so startMeasurement later logs under
            // "auto".
            if (origin == null || origin.isEmpty()) {
                origin = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(origin);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            referrer = builder.build().toString();
        }
        if (!TextUtils.isEmpty(referrer)) {
            AnalyticsPrefs prefs = ((MeasurementService) delegate).storage;
            MeasurementService.verifyStorage(prefs);
            prefs.cachedReferrer.set(referrer);
            AnalyticsPrefs timestampPrefs = ((MeasurementService) delegate).storage;
            MeasurementService.verifyStorage(timestampPrefs);
            ((MeasurementService) delegate).clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            timestampPrefs.referrerTimestamp.set(currentTimeMillis);
        }
    }

    /**
     * Only drops an expired referrer and leaves its timestamp set, so the next startMeasurement
     * still takes the expired branch and logs "_cmpx". Unlike startMeasurement, it does not check
     * the worker thread.
     */
    public final void stopMeasurement() {
        switch (kind) {
            case 23:
                Logger shutdownLogger = MeasurementService.getInstance((Context) delegate, null, null).logger;
                MeasurementService.verifyInitialized(shutdownLogger);
                shutdownLogger.verbose.log("Local AppMeasurementService is shutting down");
                break;
            default:
                if (hasCachedReferrer()) {
                    if (isReferrerExpired()) {
                        AnalyticsPrefs prefs = ((MeasurementService) delegate).storage;
                        MeasurementService.verifyStorage(prefs);
                        prefs.cachedReferrer.set(null);
                    }
                }
                break;
        }
    }

    /**
     * Only valid when the delegate is a Context, as for kind 23.
     */
    public final Logger getLogger() {
        Logger logger = MeasurementService.getInstance((Context) delegate, null, null).logger;
        MeasurementService.verifyInitialized(logger);
        return logger;
    }

    public final boolean hasCachedReferrer() {
        AnalyticsPrefs prefs = ((MeasurementService) delegate).storage;
        MeasurementService.verifyStorage(prefs);
        // storeReferrer sets the timestamp to the current time and startMeasurement resets it to
        // 0, so any positive value means a referrer is pending.
        return prefs.referrerTimestamp.get() > 0L;
    }

    public final boolean isReferrerExpired() {
        if (!hasCachedReferrer()) {
            return false;
        }
        ((MeasurementService) delegate).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsPrefs prefs = ((MeasurementService) delegate).storage;
        MeasurementService.verifyStorage(prefs);
        // The comparison is strict: stored at 1,000, checked at 4,000, with a cache time of 3,000,
        // the age of 3,000 does not exceed the limit, so the referrer is not expired.
        return currentTimeMillis - prefs.referrerTimestamp.get()
                > ((MeasurementService) delegate).config.getLong(null, ConfigFlags.REFERRER_CACHE_TIME);
    }

    public final k0_2 getFragmentManager() {
        return ((androidx.fragment.app.v_2) delegate).d;
    }

    public final void fragmentDispatchCritical() {
        ((androidx.fragment.app.v_2) delegate).d.L();
    }

    public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable throwable) {
        CrashHandler handler = (CrashHandler) delegate;
        // Locking on the handler makes crashes from several threads run one at a time, each
        // waiting for its report task.
        synchronized (handler) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built every time but printed only when debug
            // logging is enabled for the crash log tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = handler.worker.submit(
                    new CrashTask(handler, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                // Blocks the crashing thread until the submitted task finishes. A timeout or any
                // other failure is only logged and nothing is rethrown, so the handler returns
                // normally.
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public final void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        // Removes the first entry of C. With none there, the result is dropped after a warning.
        androidx.fragment.app.h0_2 request = (androidx.fragment.app.h0_2) ((k0_2) delegate).C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            FragmentStore store = ((k0_2) delegate).c;
            String who = request.a;
            // The request's a is the key for findByWho; an unknown key logs a warning and discards
            // the result.
            androidx.fragment.app.t_2 fragment = store.findByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                int resultCode = result.getResultCode();
                fragment.u(request.b, resultCode, result.getData());
            }
        }
    }

    @Override
    public final void onConnectionError(ConnectionResult connectionResult) {
        ((FailureForwarder) delegate).onConnectionError(connectionResult);
    }

    /**
     * Codes 1 to 8, 10 and 11 map to their names, while 9 and any unknown code log an empty
     * message. Whatever the code, it is then set as the receiver's result code.
     */
    @Override
    public final void onResult(int n, Object objectOrException) {
        String string;
        switch (n) {
            case 1:
                string = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                string = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                string = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                string = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                string = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                string = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                string = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                string = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                string = "";
                break;
            case 10:
                string = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                string = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, and their second argument must be a
        // Throwable or null, or the cast throws ClassCastException.
        if (n == 6 || n == 7 || n == 8) {
            Throwable throwableOrNull = (Throwable) objectOrException;
            Log.e("ProfileInstaller", string, throwableOrNull);
        } else {
            Log.d("ProfileInstaller", string);
        }
        ((ProfileInstallReceiver) delegate).setResultCode(n);
    }

    /**
     * No-op, like onProgress and onStateChanged.
     */
    @Override
    public void onSelected(int currentState) {
    }

    @Override
    public void onProgress(int startId, float progress) {
    }

}
