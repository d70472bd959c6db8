/*
 * Handles the two buttons of a PromptDialog of type 1. Action 0 only closes it. Any other action
 * calls Connector.setConnected with true, queues a click_connection report, then closes.
 */
package ui.dialogs;

import android.content.Context;
import android.view.View;

import app.analytics.upload.EventQueue;

import home.ConnectSource;

import connect.Connector;

import checks.Checks;

public final class ConnectClickListener implements View.OnClickListener {
    public final PromptDialog owner;
    public final int action;

    public ConnectClickListener(PromptDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Checks.checkNotNullParameter(this.owner, "this$0");
                // For type 1, the only type that builds this listener, PromptDialog.onBackPressed
                // calls dismiss directly.
                this.owner.onBackPressed();
                break;
            default:
                PromptDialog promptDialog = this.owner;
                Checks.checkNotNullParameter(promptDialog, "this$0");
                Context context =promptDialog.getContext();
                Checks.checkNotNullExpressionValue(context, "getContext(...)");
                // The connect call and the report run before closing, so if either throws, the
                // dialog stays open.
                Connector.setConnected(context, true, ConnectSource.DEFAULT);
                EventQueue.enqueueReport("click_connection", Checks.toParams(EventQueue.createKindEvent("n3")));
                promptDialog.onBackPressed();
                break;
        }
    }
}
