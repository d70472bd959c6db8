/*
 * One listener class serves several buttons of InformationActivity, and the action code given at
 * construction picks the branch. Code 0 acts as back. Code 1 reports an add-time click with kind
 * "n3" and then calls addTime. Any other code opens NightLauncher and reports a connection click
 * with kind "n5".
 */
package app.nightfall;

import android.view.View;

import app.analytics.upload.EventQueue;

import checks.Checks;

import com.zensara.nightfa.ll.InformationActivity;

import core.NightLauncher;

public final class InformationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 0 or 1 takes the default branch.
     */
    public final /* synthetic */ int action;
    public final /* synthetic */ InformationActivity activity;

    public /* synthetic */ InformationClickListener(InformationActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InformationActivity activity = this.activity;
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                Checks.checkNotNullParameter(activity, "this$0");
                EventQueue.enqueueReport("click_night_addtime", Checks.toParams(EventQueue.createKindEvent("n3")));
                activity.addTime();
                return;
            default:
                Checks.checkNotNullParameter(activity, "this$0");
                NightLauncher.open(activity, true, null);
                EventQueue.enqueueReport("click_connection", Checks.toParams(EventQueue.createKindEvent("n5")));
                return;
        }
    }
}
