/*
 * Handles the node page's buttons by action code. Only 0 goes back; any other value takes the
 * connect path.
 */
package ui;

import android.view.View;

import com.zensara.nightfa.ll.NodeActivity;

import core.NodeInfo;

import vpn.VpnState;

// The node page's buttons: 0 back, 1 the auto row (no fixed node) and connect.
public final class NodeClickListener implements View.OnClickListener {
    public final NodeActivity activity;
    public final int action;

    public NodeClickListener(NodeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.onBackPressed();
            return;
        }
        // Cleared here because VpnState.connect only overwrites the node when one is passed, so
        // passing null alone would keep an old choice.
        NodeInfo.current = null;
        VpnState.connect(activity, true, null);
    }
}
