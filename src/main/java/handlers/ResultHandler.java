package handlers;

import androidx.activity.result.ActivityResultCallback;

import com.zensara.nightfa.ll.FallingActivity;

import core.NodeInfo;

import proxy.ServiceConnector;

// The falling screen's VPN-permission result: granted starts the connection on the chosen node, refused closes.
public final class ResultHandler implements ActivityResultCallback<Boolean> {
    public final int id;
    public final FallingActivity activity;

    public ResultHandler(int id, FallingActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            ServiceConnector.start(activity, NodeInfo.chosen());
        } else {
            activity.finish();
        }
    }
}
