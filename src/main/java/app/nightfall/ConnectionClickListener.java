/*
 * One listener class serves every button of the result page, and the action code fixed at
 * construction picks its behaviour. The connect-again codes open the launcher and log a
 * click_connection report. The add-time code logs first and then starts BaseActivity's add-time
 * flow.
 */
package app.nightfall;

import android.content.Intent;
import android.view.View;

import app.analytics.upload.EventQueue;

import com.zensara.nightfa.ll.ConnectionActivity;
import com.zensara.nightfa.ll.InformationActivity;

import core.NightLauncher;

import checks.Checks;

// The result page's buttons: 0 back, 1 and 2 connect again, 3 add time, 4 server info.
public final class ConnectionClickListener implements View.OnClickListener {
    public final ConnectionActivity activity;
    public final int action;

    public ConnectionClickListener(ConnectionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
            // Codes 1 and 2 behave identically.
            case 2:
                NightLauncher.open(activity, true, null);
                EventQueue.enqueueReport("click_connection", Checks.toParams(EventQueue.createKindEvent("n2")));
                return;
            case 3:
                EventQueue.enqueueReport("click_night_addtime", Checks.toParams(EventQueue.createKindEvent("n2")));
                activity.addTime();
                return;
            // Any code outside 0 to 3, not only 4, opens the server information screen.
            default:
                activity.startActivity(new Intent(activity, InformationActivity.class));
        }
    }
}
