/*
 * Turns the service connector's callbacks into home-screen updates. Connecting and each state
 * change go through stateChanged, which stores whether the state equals CONNECTED, cancels any
 * previous status job and launches a new UpdateStatusTask in the activity's lifecycle scope. The
 * task gets this listener, so it can read connected.
 */
package ui;

import binding.NightBinding;
import com.zensara.nightfa.ll.NightActivity;

import java.util.concurrent.CancellationException;

import app.nightfall.UpdateStatusTask;

import kotlinx.coroutines.Job;

import proxy.ServiceConnector;

import scopes.LifecycleScopes;

// The home screen's connector callback: each state change restarts the status task (images, glow, timer).
public final class ConnectionListener implements ServiceConnector.Callback {
    public final NightActivity activity;
    public final NightBinding views;
    public boolean connected;
    public Job job;

    public ConnectionListener(NightActivity activity, NightBinding views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onServiceConnected() {
        // Reads the connector's current state, so connecting runs the same path as any later state
        // change.
        stateChanged(ServiceConnector.state);
    }

    @Override
    public void stateChanged(int state) {
        connected = state == ServiceConnector.CONNECTED;
        if (job != null) {
            // Cancelling first leaves only the newest task updating the views.
            job.cancel((CancellationException) null);
        }
        job = LifecycleScopes.of(activity).launch(new UpdateStatusTask(this, views, activity));
    }
}
