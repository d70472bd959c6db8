/*
 * Handles the two buttons of a RewardDialog of type 1. Action 0 only closes. Any other action
 * closes, queues two click reports, and calls addTime on the owning BaseActivity.
 */
package ui.dialogs;

import android.view.View;

import app.analytics.upload.EventQueue;

import base.BaseActivity;

import checks.Checks;

public final class TimeClickListener implements View.OnClickListener {
    public final RewardDialog owner;
    public final int action;

    public TimeClickListener(RewardDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Checks.checkNotNullParameter(this.owner, "this$0");
                this.owner.onBackPressed();
                break;
            default:
                // The BaseActivity cast of owner below holds because type 1 dialogs come only from
                // the constructor that takes a BaseActivity.
                RewardDialog rewardDialog = this.owner;
                Checks.checkNotNullParameter(rewardDialog, "this$0");
                // For type 1, onBackPressed dismisses, so the dialog is gone before the reports
                // and addTime run.
                rewardDialog.onBackPressed();
                EventQueue.enqueueReport("click_night_addtime", Checks.toParams(EventQueue.createKindEvent("n4")));
                EventQueue.enqueueReport("click_tc_addtime_yes", null);
                ((BaseActivity) rewardDialog.owner).addTime();
                break;
        }
    }
}
