/*
 * Handles clicks for both AutoDialog buttons, one instance per button, with action choosing the
 * branch: 0 only dismisses, and any other value accepts. Accepting stores needAuto in AdManager's
 * preferences, calls Connector.setConnected with true, queues two click reports and then
 * dismisses, which also queues the dialog's close report.
 */
package ui.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.analytics.upload.EventQueue;

import home.ConnectSource;

import ads.AdManager;

import connect.Connector;

import checks.Checks;

public final class AutoDialogClickListener implements View.OnClickListener {
    public final AutoDialog dialog;
    public final int action;

    public AutoDialogClickListener(AutoDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Checks.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                break;
            // Any action other than 0 lands here; AutoDialog passes 1.
            default:
                AutoDialog autoDialog = this.dialog;
                Checks.checkNotNullParameter(autoDialog, "this$0");
                // remember the auto choice
                SharedPreferences.Editor editor = AdManager.prefs().edit();
                editor.putBoolean("needAuto", true);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // flag is already readable when the connect call below runs.
                editor.apply();
                Context context = autoDialog.getContext();
                Checks.checkNotNullExpressionValue(context, "getContext(...)");
                Connector.setConnected(context, true, ConnectSource.DEFAULT);
                EventQueue.enqueueReport("click_connection", Checks.toParams(EventQueue.createKindEvent("n3")));
                EventQueue.enqueueReport("night_click_tc_auto_yes", null);
                autoDialog.dismiss();
                break;
        }
    }
}
