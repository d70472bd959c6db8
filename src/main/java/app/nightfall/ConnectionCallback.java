/*
 * Drives the falling screen from the service connector's events. Once the service is bound, it
 * either opens the result page, stops a running connection so that it can reconnect, or launches
 * the VPN permission request through the activity's resultLauncher. Each state change updates the
 * status text, and reaching CONNECTED schedules a refresh and moves on to the result page.
 */
package app.nightfall;

import android.content.Intent;
import android.widget.TextView;

import binding.FallingBinding;

import com.zensara.nightfa.ll.ConnectionActivity;
import com.zensara.nightfa.ll.FallingActivity;
import com.zensara.nightfa.ll.MyApp;
import com.zensara.nightfa.ll.sdg.R;

import proxy.ServiceConnector;

import state.PendingAction;

import vpn.VpnState;

// The falling screen's connector callback: asks permission and connects (or restarts, or lets the result page
// turn it off), then opens the result page once the state settles.
public final class ConnectionCallback implements ServiceConnector.Callback {
    public final FallingActivity activity;
    public final FallingBinding binding;

    public ConnectionCallback(FallingActivity activity, FallingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onServiceConnected() {
        // Because && binds tighter than ||, isReconnect only matters for the connected check;
        // PendingAction.code 2 goes to the result page on its own.
        if (PendingAction.code == 2 || VpnState.isConnected() && !activity.isReconnect) {
            showResult();
        } else if (VpnState.isConnected()) {
            // A reconnect first stops the service, and the STOPPED branch of stateChanged then
            // relaunches the permission request.
            ServiceConnector.stop();
        } else {
            activity.resultLauncher.launch(null);
        }
    }

    @Override
    public void stateChanged(int state) {
        ((TextView) binding.text).setText(state == ServiceConnector.STOPPING ? R.string.screens_stopping : R.string.screens_connecting);
        if (state == ServiceConnector.CONNECTED) {
            ((MyApp) activity.getApplication()).scheduleRefresh();
            showResult();
        } else if (state == ServiceConnector.STOPPED && activity.isReconnect) {
            activity.resultLauncher.launch(null);
        }
    }

    private void showResult() {
        activity.startActivity(new Intent(activity, ConnectionActivity.class));
        // Finishing removes the falling screen, so Back from the result page does not return to
        // it.
        activity.finish();
    }
}
