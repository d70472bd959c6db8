/*
 * Dispatches the settings page's buttons by action code. 0 finishes the activity, 1 starts
 * TextViewActivity, and any other value, not only 2, shows a new PromptDialog built with 4.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.zensara.nightfa.ll.ShareActivity;
import com.zensara.nightfa.ll.TextViewActivity;

import ui.dialogs.PromptDialog;

// The settings page's buttons: 0 back, 1 privacy policy, 2 the share prompt.
public final class ShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final int action;

    public ShareClickListener(ShareActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            // This closes the activity directly, unlike the node page, which goes through
            // onBackPressed.
            activity.finish();
        } else if (action == 1) {
            activity.startActivity(new Intent(activity, TextViewActivity.class));
        } else {
            new PromptDialog(activity, 4).show();
        }
    }
}
