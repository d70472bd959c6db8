// Stand-in for the shadowsocks core's client connection to its VPN service: a process-wide state, no tunnel.
package proxy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import core.NodeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceConnector {
    public static final int STOPPED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int STOPPING = 3;
    public static int state = STOPPED;
    public static NodeInfo node;
    private static final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private static Context app;
    private static BroadcastReceiver closer;
    private Callback callback;

    public interface Callback {
        void onServiceConnected();

        void stateChanged(int state);
    }

    // Binds: the callback hears of every state change from now on, starting with onServiceConnected.
    public void connect(Activity activity, Callback callback) {
        // No service is bound and the activity is ignored. Callbacks sit in one static list, so
        // every connector's callback hears each state change. The shadowsocks connection binds to
        // its service instead.
        this.callback = callback;
        callbacks.add(callback);
        post(() -> {
            if (callbacks.contains(callback)) {
                callback.onServiceConnected();
            }
        });
    }

    public void disconnect(Activity activity) {
        callbacks.remove(callback);
        callback = null;
    }

    // Starts on the node; stops again on the app's CLOSE broadcast.
    public static void start(Context context, NodeInfo chosen) {
        // A second start while running is ignored. The node is not switched.
        if (state != STOPPED) {
            return;
        }
        node = chosen;
        app = context.getApplicationContext();
        closer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                stop();
            }
        };
        IntentFilter filter = new IntentFilter("com.github.shadowsocks.CLOSE");
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(closer, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(closer, filter);
        }
        change(CONNECTING);
        post(() -> {
            if (state == CONNECTING) {
                change(CONNECTED);
            }
        });
    }

    public static void stop() {
        if (state == STOPPED || state == STOPPING) {
            return;
        }
        app.unregisterReceiver(closer);
        change(STOPPING);
        post(() -> change(STOPPED));
    }

    private static void change(int next) {
        state = next;
        for (Callback callback : callbacks) {
            callback.stateChanged(next);
        }
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
