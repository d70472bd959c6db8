/*
 * Ties one NodeInfo to a row. A click passes it to VpnState.connect with reconnect set, which
 * stores it as NodeInfo.current before it opens the home screen.
 */
package ui;

import android.view.View;

import com.zensara.nightfa.ll.NodeActivity;

import core.NodeInfo;

import vpn.VpnState;

// A node row: chooses its node and connects on it.
public final class NodeItemClickListener implements View.OnClickListener {
    public final NodeActivity activity;
    public final NodeInfo node;

    public NodeItemClickListener(NodeActivity activity, NodeInfo node) {
        this.activity = activity;
        this.node = node;
    }

    @Override
    public void onClick(View view) {
        VpnState.connect(activity, true, node);
    }
}
