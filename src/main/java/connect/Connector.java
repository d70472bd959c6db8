package connect;

import android.content.Context;

import home.ConnectSource;

import state.PendingAction;

import vpn.VpnState;

// Turns the VPN on or off from the dialogs; off goes through the result page, which sends CLOSE.
public final class Connector {
    private Connector() {
    }

    public static void setConnected(Context context, boolean on, ConnectSource source) {
        if (!on) {
            PendingAction.code = 2;
        }
        VpnState.connect(context, on, null);
    }
}
