package app;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.UserManager;

import core.NodeInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import model.ServerEntry;
import model.ServerInfo;

// The app's globals: the application, its storage context and system services.
public final class AppHolder {
    public static Application app;
    public static Function1<Context, PendingIntent> activityFactory;
    public static final Lazy<UserManager> userManager = LazyKt.lazy(() -> (UserManager) app.getSystemService(Context.USER_SERVICE));
    public static final Lazy<PackageInfo> packageInfo = LazyKt.lazy(() -> {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    });

    private AppHolder() {}

    public static Context appContext() {
        return app;
    }

    // Device-protected storage where the platform has it, so settings can be read before unlock.
    public static Context storageContext() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? app.createDeviceProtectedStorageContext() : app;
    }

    public static NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // The chosen node's location and address, or null when none is chosen.
    public static ServerEntry selectedServer() {
        NodeInfo node = NodeInfo.chosen();
        return node == null ? null : new ServerEntry(new ServerInfo(node.name, node.address));
    }
}
