package core;

import android.content.Context;

import vpn.VpnState;

// The home screen's connect request under the info screen's name.
public final class NightLauncher {
    private NightLauncher() {
    }

    public static void open(Context context, boolean reconnect, NodeInfo node) {
        VpnState.connect(context, reconnect, node);
    }
}
