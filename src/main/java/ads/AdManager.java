package ads;

import ads.control.AdController;
import ads.control.AdStates;
import ads.control.AppOpenAdController;
import ads.control.NativeAdController;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zensara.nightfa.ll.sdg.R;

import device.DeviceInfo;

import functions.Callback1;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import prefs.PrefsHolder;

import telemetry.model.AdSettings;

/**
 * The one ad manager: one controller per placement key, with the format and unit id that
 * "nightads" gives that key.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public static final String launchPlacement = "launch";
    public static final String mainPlacement = "main";
    public static final String homePlacement = "home";
    public static final String adConfig = "node_back";
    public static final String connectBackKey = "connect_back";
    public static final String disconnectBackKey = "disconnect_back";
    public static final String serverBackKey = "server_back";
    public static final String connectNativeKey = "connect_native";
    public static final String disconnectNativeKey = "disconnect_native";
    public static final String serverNativeKey = "server_native";
    public static final String addTimeKey = "add_time";

    private static final Function0 NOTHING = () -> Unit.INSTANCE;
    private final Map<String, AdController> controllers = new HashMap<>();

    public static SharedPreferences prefs() {
        return PrefsHolder.keys;
    }

    /** The placement's controller, or null when "nightads" has no unit for it. */
    private AdController controller(String key) {
        AdController c = controllers.get(key);
        AdSettings settings = AdSettings.get(key);
        if (settings == null) {
            return null;
        }
        if (c == null) {
            c = settings.format.equals("native") ? new NativeAdController()
                    : new AppOpenAdController(settings.format.equals("1") ? 1 : 0);
            controllers.put(key, c);
        }
        return c;
    }

    /** cb runs when the load fails, or at once when the key has no unit; a loaded ad is kept unless flag (reload) is on. */
    public void load(String key, boolean flag, Function0 cb) {
        AdController c = controller(key);
        if (c == null) {
            cb.invoke();
            return;
        }
        if (c.payload != null && !flag) {
            return;
        }
        after(c, loaded -> {
            if (!(Boolean) loaded) {
                cb.invoke();
            }
            return Unit.INSTANCE;
        });
        if (c.loading) {
            return;
        }
        c.name = key;
        c.userId = DeviceInfo.userId;
        c.startTime = System.currentTimeMillis();
        c.setLoading(true);
        c.loadAd(AdSettings.get(key).unitId);
    }

    /** cb runs once when the ad closes or cannot show, or at once when nothing is loaded; then the next ad loads. A load under way is awaited. */
    public void show(Activity activity, String key, String tag, Function0 cb) {
        AdController c = controller(key);
        if (c != null && c.payload == null && c.loading) {
            after(c, loaded -> {
                show(activity, key, tag, cb);
                return Unit.INSTANCE;
            });
            return;
        }
        Object shown = null;
        if (c != null && c.payload != null) {
            c.source = tag;
            c.failCallback = code -> {
                AdStates.setShowing(key, false);
                cb.invoke();
                return Unit.INSTANCE;
            };
            shown = c.show((AppCompatActivity) activity);
        }
        if (shown == null) {
            cb.invoke();
        }
        next(c, key);
    }

    public void showInterstitial(Activity activity, String key, String tag, Function0 cb) {
        show(activity, key, tag, cb);
    }

    /** Shows the placement's native ad in the activity's infall slot, then loads the next one. */
    public void showNative(AppCompatActivity activity, String key, String tag) {
        AdController c = controller(key);
        if (c != null && c.payload != null) {
            c.source = tag;
            c.show(activity);
        }
        next(c, key);
    }

    public void releaseNative(AppCompatActivity activity) {
        ViewGroup slot = activity.findViewById(R.id.infall);
        if (slot != null) {
            slot.removeAllViews();
        }
    }

    public boolean isLoaded(String key) {
        AdController c = controllers.get(key);
        return c != null && c.payload != null;
    }

    // Runs cb after the callbacks already waiting for the controller's load to end.
    private static void after(AdController c, Callback1 cb) {
        Callback1 before = c.loadCallback;
        c.loadCallback = loaded -> {
            if (before != null) {
                before.invoke(loaded);
            }
            return cb.invoke(loaded);
        };
    }

    // A shown ad is used up.
    private void next(AdController c, String key) {
        if (c != null && !c.loading) {
            c.payload = null;
            load(key, true, NOTHING);
        }
    }
}
