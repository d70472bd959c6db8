/*
 * Handles the three buttons of a PromptDialog of type 2. Action 0 closes silently. Action 1 closes
 * and reports a no. Any other value, which PromptDialog sets to 2 for the turn-off button, calls
 * Connector.setConnected with false, reports a yes and closes.
 */
package ui.dialogs;

import android.content.Context;
import android.view.View;

import app.analytics.upload.EventQueue;

import home.ConnectSource;

import connect.Connector;

import checks.Checks;

public final class DisconnectClickListener implements View.OnClickListener {
    public final PromptDialog owner;
    public final int action;

    public DisconnectClickListener(PromptDialog owner, int action) {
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
            // Closes the same way as action 0, but the no report is queued only after the dialog
            // is gone.
            case 1:
                Checks.checkNotNullParameter(this.owner, "this$0");
                this.owner.onBackPressed();
                EventQueue.enqueueReport("click_tc_disconnection_no", null);
                break;
            default:
                PromptDialog promptDialog = this.owner;
                Checks.checkNotNullParameter(promptDialog, "this$0");
                Context context = promptDialog.getContext();
                Checks.checkNotNullExpressionValue(context, "getContext(...)");
                // Passing false is the only difference from ConnectClickListener's accept branch,
                // which passes true.
                Connector.setConnected(context, false, ConnectSource.DEFAULT);
                EventQueue.enqueueReport("click_tc_disconnection_yes", null);
                promptDialog.onBackPressed();
                break;
        }
    }
}
