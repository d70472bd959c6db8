package vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zensara.nightfa.ll.NightActivity;

import core.NodeInfo;

import proxy.ServiceConnector;

// The VPN state the screens read, and the connect request they send to the home screen.
public final class VpnState {
    private VpnState() {
    }

    public static boolean isConnected() {
        return ServiceConnector.state == ServiceConnector.CONNECTED;
    }

    // Keeps the node, then opens home with `co` (and `reFa` to reconnect); home opens the falling screen.
    public static void connect(Context context, boolean reconnect, NodeInfo node) {
        if (node != null) {
            NodeInfo.current = node;
        }
        Intent intent = new Intent(context, NightActivity.class).putExtra("co", "co");
        if (reconnect) {
            intent.putExtra("reFa", "reFa");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
