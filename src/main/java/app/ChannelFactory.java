/*
 * Builds NotificationChannel objects under four fixed ids and prunes a manager's channels down to
 * those ids. The VPN channel takes its importance from the caller, while the proxy, transproxy and
 * subscription channels are created at IMPORTANCE_LOW. None of these methods calls
 * createNotificationChannel, so callers register the returned channels themselves.
 */
package app;

import android.app.NotificationChannel;
import android.app.NotificationManager;

// The four notification channels of the VPN, proxy, transproxy and subscription services.
public final class ChannelFactory {
    public static final String VPN = "service-vpn";
    public static final String PROXY = "service-proxy";
    public static final String TRANSPROXY = "service-transproxy";
    public static final String SUBSCRIPTION = "service-subscription";

    private ChannelFactory() {}

    public static void prepare() {
    }

    /**
     * The caller picks the importance here; the other three builders fix it at IMPORTANCE_LOW.
     */
    public static NotificationChannel vpnChannel(CharSequence name, int importance) {
        return new NotificationChannel(VPN, name, importance);
    }

    public static NotificationChannel proxyChannel(CharSequence name) {
        return new NotificationChannel(PROXY, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel transproxyChannel(CharSequence name) {
        return new NotificationChannel(TRANSPROXY, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel subscriptionChannel(CharSequence name) {
        return new NotificationChannel(SUBSCRIPTION, name, NotificationManager.IMPORTANCE_LOW);
    }

    // Drops channels of earlier versions that none of the four replaces.
    public static void updateChannels(NotificationManager manager) {
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            String id = channel.getId();
            // Any id outside the four constants is deleted on every call, so ids service-vpn and
            // legacy would leave only service-vpn.
            if (!id.equals(VPN) && !id.equals(PROXY) && !id.equals(TRANSPROXY) && !id.equals(SUBSCRIPTION)) {
                manager.deleteNotificationChannel(id);
            }
        }
    }
}
