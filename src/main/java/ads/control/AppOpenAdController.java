/*
 * Loads and shows ads for two formats selected by mode. Mode 0 loads an OpenScreenAd whose results
 * reach AdLoadCallback, which calls back into onAdLoaded or onAdFailed. Any other mode loads
 * through AltLoadCallback, either on a background executor or directly. show casts payload to the
 * type for its own mode, so one controller has to load and show with the same mode. When showing,
 * it installs an AdCallbackHelper for click, close and error events and a TaggedCallback as the
 * event listener.
 */
package ads.control;

import adsdk.LoadRequest;
import adsdk.RequestBuilder;

import adutil.AdExecutors;
import adutil.AdLog;

import android.os.RemoteException;

import callbacks.TaggedCallback;

import checks.ThreadChecks;

import client.AdRemote;
import client.ClientRegistry;
import client.ContentCallbackWrapper;
import client.EventListenerWrapper;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.qe;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.ze;
import com.zensara.nightfa.ll.MyApp;

import openad.OpenScreenAd;

import tasks.DeferredCall;

import androidx.appcompat.app.AppCompatActivity;

import util.Std;

/**
 * Loads and shows ads of one of two formats, chosen by {@link #mode}.
 * Extends {@link AdController} with the format-specific loading and showing.
 */
public final class AppOpenAdController extends AdController {

    /** 0 selects the first ad format, any other value the second. */
    public final int mode;

    public AppOpenAdController(int mode) {
        this.mode = mode;
    }

    @Override
    public final void loadAd(String adRequest) {
        switch (this.mode) {
            // The request comes from a freshly constructed RequestBuilder with nothing set on it.
            case 0: {
                MyApp context = MyApp.instance;
                RequestBuilder builder = new RequestBuilder();
                OpenScreenAd.load(context, adRequest, new LoadRequest(builder), new AdLoadCallback(this));
                return;
            }
            default: {
                MyApp context = MyApp.instance;
                RequestBuilder builder = new RequestBuilder();
                LoadRequest adRequestWrapper = new LoadRequest(builder);
                AltLoadCallback listener = new AltLoadCallback(this);
                // This branch requires the main UI thread before it touches the SDK.
                ThreadChecks.requireMainThread("#008 Must be called on the main UI thread.");
                hi.a(context);
                // Load on the background executor when both flags are on, otherwise load directly
                if ((Boolean) ij.b.j()) {
                    di flag = hi.T9;
                    if ((Boolean) ClientRegistry.instance.flags.a(flag)) {
                        AdExecutors.background.execute(
                                new DeferredCall(context, adRequest, adRequestWrapper, listener, 6, 0));
                        return;
                    }
                }
                new ze(context, adRequest, adRequestWrapper.params, 3, listener).a();
                return;
            }
        }
    }

    @Override
    public final Object show(AppCompatActivity activity) {
        switch (this.mode) {
            case 0: {
                Std.checkNotNullParameter(activity, "appCompatActivity");
                OpenScreenAd obj = (OpenScreenAd) this.payload;
                // A null payload means no load has stored an ad yet. show then returns null
                // without marking anything as showing.
                if (obj == null) return null;

                // The showing flag is set before the content callback is installed and before show
                // is called.
                AdStates.setShowing(this.name, true);
                AdCallbackHelper callbackHelper = new AdCallbackHelper(this, 0);
                AdRemote adManager = ((tn) obj).c;
                // Both remote calls are skipped when c is null. A RemoteException is logged and
                // does not stop the ad from being shown.
                if (adManager != null) {
                    try {
                        adManager.setContentCallback(new ContentCallbackWrapper(callbackHelper));
                    } catch (RemoteException e) {
                        AdLog.warn("#007 Could not call remote method.", e);
                    }
                }
                obj.show(activity);
                // The event listener is attached only after show, tagged 21 here and 22 for the
                // other format.
                TaggedCallback callback = new TaggedCallback(21, this);
                if (adManager != null) {
                    try {
                        adManager.setEventListener(new EventListenerWrapper(callback));
                    } catch (RemoteException e) {
                        AdLog.warn("#007 Could not call remote method.", e);
                    }
                }
                return obj;
            }
            default: {
                Std.checkNotNullParameter(activity, "appCompatActivity");
                qe obj = (qe) this.payload;
                if (obj == null) return null;

                AdStates.setShowing(this.name, true);
                AdCallbackHelper helper = new AdCallbackHelper(this, 1);
                // The helper is assigned straight into the ad's callback holder before show is
                // called.
                obj.b.a = helper;
                obj.b(activity);
                TaggedCallback callback = new TaggedCallback(22, this);
                try {
                    // Both outcomes return the ad, so a failed listener registration only produces
                    // a log line.
                    obj.a.m3(new EventListenerWrapper(callback));
                    return obj;
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    return obj;
                }
            }
        }
    }
}
