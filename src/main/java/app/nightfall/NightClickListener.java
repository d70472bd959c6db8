/*
 * One listener class serves the buttons of NightActivity, and the action code given at
 * construction picks the behaviour. Code 0 hides the connect views. Codes 1 and 2 open the Falling
 * and Share screens, and code 3 opens the Node screen. Code 4 adds time and code 5 opens the
 * server list. Codes 3 to 5 also queue a click report with kind "n1". Code 6 and any other code
 * toggle the connection.
 */
package app.nightfall;

import android.content.Intent;
import android.view.View;

import app.analytics.upload.EventQueue;

import checks.Checks;

import com.zensara.nightfa.ll.FallingActivity;
import com.zensara.nightfa.ll.NightActivity;
import com.zensara.nightfa.ll.NodeActivity;
import com.zensara.nightfa.ll.ShareActivity;

public final class NightClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ NightActivity activity;

    /**
     * The code is stored as given. Nothing limits it to 0 to 6, and any unlisted value falls to
     * the default branch.
     */
    public /* synthetic */ NightClickListener(NightActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NightActivity activity = this.activity;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(activity, "this$0");
                activity.hideConnectViews();
                return;
            case 1:
                Checks.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, FallingActivity.class);
                activity.startActivity(intent);
                return;
            case 2:
                Checks.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent(activity, ShareActivity.class);
                activity.startActivity(intent2);
                return;
            case 3:
                Checks.checkNotNullParameter(activity, "this$0");
                Intent intent3 = new Intent(activity, NodeActivity.class);
                activity.startActivity(intent3);
                EventQueue.enqueueReport("click_night_smart", Checks.toParams(EventQueue.createKindEvent("n1")));
                return;
            case 4:
                Checks.checkNotNullParameter(activity, "this$0");
                // InformationClickListener queues the same event name with kind "n3" before its
                // own addTime call. The kind is what tells the two screens apart in reports.
                EventQueue.enqueueReport("click_night_addtime", Checks.toParams(EventQueue.createKindEvent("n1")));
                activity.addTime();
                return;
            case 5:
                Checks.checkNotNullParameter(activity, "this$0");
                EventQueue.enqueueReport("click_night_sever", Checks.toParams(EventQueue.createKindEvent("n1")));
                activity.openServers();
                return;
            // Code 6 and the default branch run the same call, so any unknown code behaves as a
            // connection toggle.
            case 6:
                Checks.checkNotNullParameter(activity, "this$0");
                activity.toggleConnection();
                return;
            default:
                Checks.checkNotNullParameter(activity, "this$0");
                activity.toggleConnection();
                return;
        }
    }
}
