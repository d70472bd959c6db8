/*
 * Handles the two buttons of the share PromptDialog. Action 0 closes it. Any other action opens
 * the system share chooser with a text/plain link built from the app's package name, then closes.
 */
package ui.dialogs;

import android.content.Intent;
import android.view.View;

import checks.Checks;

public final class ShareClickListener implements View.OnClickListener {
    public final PromptDialog owner;
    public final int action;

    public ShareClickListener(PromptDialog owner, int action) {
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
                PromptDialog promptDialog = this.owner;
                Checks.checkNotNullParameter(promptDialog, "this$0");
                // Any failure while building or starting the chooser goes to Checks.createFailure, and
                // the dialog still closes afterwards.
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed when the dialog's context is not an Activity.
                    Intent intent = new Intent(Intent.ACTION_SEND)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + promptDialog.getContext().getPackageName())
                            .putExtra(Intent.EXTRA_SUBJECT, "Share");
                    Checks.checkNotNullExpressionValue(intent, "putExtra(...)");
                    // The type is set after the extras on the same Intent object, and it still
                    // applies because the chooser wraps this object on the next line.
                    intent.setType("text/plain");
                    // createChooser always shows the app picker instead of going straight to a
                    // saved default share target.
                    promptDialog.getContext().startActivity(Intent.createChooser(intent, "Share"));
                } catch (Throwable th) {
                    Checks.createFailure(th);
                }
                // Sits outside the try, so the dialog closes whether the chooser opened or failed.
                // For type 4, onBackPressed dismisses; for higher types, it cancels.
                promptDialog.onBackPressed();
                break;
        }
    }
}
