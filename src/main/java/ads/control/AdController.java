/*
 * Holds the shared state and reporting for one ad slot. A subclass starts a load, and the load
 * listener reports back through onAdLoaded or onAdFailed. Each of these sends a report event,
 * records the outcome in payload and failed, and ends loading through setLoading. setLoading
 * passes loadCallback whether a payload exists and then drops it. clearCallback does the same for
 * failCallback, and onClick and reportRevenue send click and revenue reports. The two callbacks
 * fire once and are then set to null, so later calls do nothing until a new callback is assigned.
 */
package ads.control;

import adsdk.AdRevenueValue;

import android.os.Bundle;
import android.util.Log;

import app.analytics.upload.EventQueue;

import app.coroutines.Bundles;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.zensara.nightfa.ll.MyApp;

import device.DeviceIds;

import events.EventLogger;
import events.EventLoggerImpl;

import fullscreen.FullScreenAd;

import functions.Callback1;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import openad.OpenScreenAd;

import purchases.PurchaseAutoLogging;

import kotlin.Result.Failure;
import runtime.KeyValue;
import checks.Checks;
import kotlin.Unit;

import safety.CrashShield;

import sdk.SdkState;

import androidx.appcompat.app.AppCompatActivity;

import util.Std;

/**
 * Base class for all loadable ad types.
 *
 * Manages state transitions (loading → loaded/failed),
 * click tracking, and impression revenue.
 */
public abstract class AdController {

    // --------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------
    public boolean failed;
    /**
     * This class only clears this flag, through setLoading(false) from onAdLoaded and onAdFailed.
     * Nothing here sets it to true.
     */
    public boolean loading;
    /**
     * Taken at construction and used as the start point for the latency value in both the load
     * success and load failure reports.
     */
    public long startTime;
    /**
     * Called with payload != null when loading ends, then set to null. It starts as the shared
     * no-op booleanInstance.
     */
    public Callback1 loadCallback;
    /**
     * Sent as the kind value in the click report. It is empty by default, so that value is never
     * null unless someone reassigns it.
     */
    public String source;
    /**
     * Invoked with -1 by clearCallback and then set to null. It starts as the shared no-op
     * numberInstance.
     */
    public Callback1 failCallback;
    /**
     * The loaded ad object. Subclasses cast it to their format type in show, where null means
     * there is nothing to show.
     */
    public Object payload;
    public String name;
    public String userId;
    /**
     * Captured from DeviceIds when a load succeeds. reportRevenue sends it as a separate field
     * from the id it reads at report time.
     */
    public String deviceId;

    public AdController() {
        startTime = System.currentTimeMillis();
        loadCallback = UnitArgFunction.booleanInstance;
        source = "";
        failCallback = UnitArgFunction.numberInstance;
    }

    /**
     * Load the ad with the given unit id.
     */
    public abstract void loadAd(String adRequest);

    /**
     * Show the loaded ad.
     */
    public abstract Object show(AppCompatActivity activity);

    // --------------------------------------------------------------
    // Callbacks
    // --------------------------------------------------------------

    /**
     * Called when ad load succeeds.
     */
    public final void onAdLoaded(Object adPayload) {
        // Any Throwable from the steps below is caught into result, so a load success never throws
        // back into the SDK's listener.
        Object result;
        try {
            payload = adPayload;
            deviceId = DeviceIds.current();

            log(payload + "===");

            // The generic success report carries the id, the name and the time elapsed since
            // startTime.
            EventQueue.enqueueReport("qq_cis_ok", Std.listOf(new KeyValue[]{
                    buildIdParam(), buildNameParam(), EventQueue.createLatencyEvent(startTime)}));

            String eventName;
            List extra;
            // Open-screen and full-screen payloads also send a format-specific success event; any
            // other payload type sends only the generic one.
            if (adPayload instanceof OpenScreenAd) {
                eventName = "nightfall_chapin_qq_ok";
                extra = Std.listOfOne(buildNameParam());
                EventQueue.enqueueReport(eventName, extra);
            } else if (adPayload instanceof FullScreenAd) {
                eventName = "nightfall_nice_ad_ys_ok";
                extra = Std.listOfOne(buildNameParam());
                EventQueue.enqueueReport(eventName, extra);
            }

            failed = false;
            // This runs loadCallback with true, because payload was just set, unless a null
            // payload was passed in.
            setLoading(false);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = Std.failureOf(th);
        }
        Object outcome = result instanceof Failure ? null : result;
    }

    /**
     * Called when ad load fails.
     */
    public final void onAdFailed(String error) {
        Object result;
        try {
            // A null message makes concat throw. The catch then turns that into a failure, and
            // failed and loading are left unchanged.
            log(error.concat("!!!"));

            EventQueue.enqueueReport("qq_cis_gg", Std.listOf(new KeyValue[]{
                    buildIdParam(), buildNameParam(), EventQueue.createLatencyEvent(startTime),
                    new KeyValue("night_worry", error)}));

            failed = true;
            // payload is not cleared here, so loadCallback still receives true if an earlier load
            // had stored an ad.
            setLoading(false);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = Std.failureOf(th);
        }
        Object outcome = result instanceof Failure ? null : result;
    }

    /**
     * Invoke the fail callback with -1 and clear it.
     */
    public final void clearCallback() {
        // Because the field is cleared after the call, a second close or failed show finds null
        // and invokes nothing.
        Callback1 cb = this.failCallback;
        if (cb != null) {
            cb.invoke(-1);
        }
        this.failCallback = null;
    }

    // --------------------------------------------------------------
    // Helpers
    // --------------------------------------------------------------

    /**
     * Logs a message with prefix.
     */
    public final void log(String msg) {
        // A null name prints as "null--" followed by the message.
        Log.d("wake^fall", name + "--" + msg);
    }

    /**
     * Report impression revenue.
     */
    public final void reportRevenue(AdRevenueValue adValue) {
        Object result;
        // An exception in any step stops the remaining sinks. The caught failure is handed to
        // Checks.throwOnFailure at the end instead of being dropped, as the load callbacks do.
        try {
            // Converts micros to whole currency units: 1,500,000 micros gives 1.5.
            Double revenue = adValue.micros / 1E06;

            // Eight fixed fields go in first. The list is made mutable so the two device ids can
            // be appended when they are present.
            KeyValue[] params = new KeyValue[8];
            params[0] = new KeyValue("pinscher", adValue.micros);
            params[1] = new KeyValue("methyl", (String) adValue.currencyCode);
            Object bidding;
            // These wrappers hold constant strings, so they always produce "bidding" and "admob".
            try {
                bidding = "bidding";
            } catch (Throwable th) {
                bidding = Std.failureOf(th);
            }
            Object empty = "";
            params[2] = new KeyValue("duty", bidding instanceof Failure ? "" : bidding);
            Object network;
            try {
                network = "admob";
            } catch (Throwable th) {
                network = Std.failureOf(th);
            }
            params[3] = new KeyValue("wreak", !(network instanceof Failure) ? network : empty);
            // String.valueOf turns a null userId or name into the text "null", unlike buildIdParam
            // and buildNameParam, which use an empty string.
            params[4] = new KeyValue("bullyboy", String.valueOf(userId));
            params[5] = new KeyValue("leeway", String.valueOf(name));
            params[6] = new KeyValue("saw", String.valueOf(name));
            params[7] = new KeyValue("moliere", String.valueOf(adValue.precision));

            List eventParams = Std.mutableListOf(params);

            Object storedId;
            try {
                storedId = this.deviceId;
            } catch (Throwable th) {
                storedId = Std.failureOf(th);
            }
            String devId = (String) (storedId instanceof Failure ? null : storedId);
            // The id stored at load time and the id read now are added independently, so a report
            // can carry one, both or neither.
            if (devId != null) {
                eventParams.add(new KeyValue("defiant", devId));
            }
            Object currentResult;
            try {
                currentResult = DeviceIds.current();
            } catch (Throwable th) {
                currentResult = Std.failureOf(th);
            }
            String currentId = (String) (currentResult instanceof Failure ? null : currentResult);
            if (currentId != null) {
                eventParams.add(new KeyValue("psalter", currentId));
            }

            EventQueue.enqueueReport("cradle", eventParams);

            // Adjust SDK
            Object revenueResult;
            try {
                // Adjust gets the amount labelled USD; the SDK's own currency code is sent only in
                // the queue event above.
                AdjustAdRevenue adjustRevenue = new AdjustAdRevenue("admob_sdk");
                revenueResult = adjustRevenue;
                adjustRevenue.setRevenue(revenue, "USD");
            } catch (Throwable th) {
                revenueResult = Std.failureOf(th);
            }
            AdjustAdRevenue adjustRevenue =
                    (AdjustAdRevenue) (revenueResult instanceof Failure ? null : revenueResult);
            if (adjustRevenue != null) {
                // Adjust receives both an ad-revenue record and a revenue event carrying the same
                // amount.
                Adjust.trackAdRevenue(adjustRevenue);
                AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                adjustEvent.setRevenue(revenue.doubleValue(), "USD");
                Adjust.trackEvent(adjustEvent);
            }

            // Event logger, only once its SDK is initialized
            if (SdkState.initialized.get()) {
                Object loggerResult;
                try {
                    MyApp app = MyApp.instance;
                    loggerResult = new EventLogger(app);
                } catch (Throwable th) {
                    loggerResult = Std.failureOf(th);
                }
                EventLogger fb = (EventLogger) (loggerResult instanceof Failure ? null : loggerResult);
                if (fb != null) {
                    Bundle bundle = Bundles.bundleOf(new KeyValue("value", revenue));
                    fb.impl.logEvent("Ad_Impression_Revenue", bundle);

                    // new BigDecimal(double) keeps the exact binary value; for example, 0.1
                    // becomes 0.1000000000000000055511151231257827....
                    BigDecimal bd = new BigDecimal(revenue.doubleValue());
                    Currency currency = Currency.getInstance("USD");
                    EventLoggerImpl m = fb.impl;
                    // Errors from purchase logging go to CrashShield.handleThrowable rather than
                    // to the outer catch.
                    if (!CrashShield.isDisabled(m)) {
                        try {
                            if (!CrashShield.isDisabled(m)) {
                                try {
                                    if (PurchaseAutoLogging.isEnabled()) {
                                        // The warning is only logged; the purchase is still logged
                                        // right after it.
                                        Log.w(EventLoggerImpl.TAG, "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                                    }
                                    m.logPurchase(bd, currency, null, false);
                                } catch (Throwable th) {
                                    CrashShield.handleThrowable(m, th);
                                }
                            }
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(m, th);
                        }
                    }
                }
            }

            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = Std.failureOf(th);
        }
        Checks.throwOnFailure(result);
    }

    /**
     * Update loading state.
     */
    public final void setLoading(boolean state) {
        // Only ending a load (false) fires loadCallback. Because the callback is cleared
        // afterwards, a later load reports nothing unless a new callback is assigned.
        loading = state;
        if (!state) {
            Callback1 cb = this.loadCallback;
            if (cb != null) {
                cb.invoke(payload != null);
            }
            loadCallback = null;
        }
    }

    /**
     * Called when user clicks the ad.
     */
    public final void onClick() {
        // The clicked flag is set in AdStates under name before the click report is sent.
        AdStates.setClicked(name, true);
        EventQueue.enqueueReport("click_guang_cis", Std.listOf(new KeyValue[]{
                buildIdParam(), buildNameParam(), EventQueue.createKindEvent(source)}));
    }

    /**
     * A null id or name becomes an empty string, so these two report values are never null.
     */
    public final KeyValue buildIdParam() {
        return new KeyValue("yid", userId != null ? userId : "");
    }

    public final KeyValue buildNameParam() {
        return new KeyValue("yname", name != null ? name : "");
    }
}
