/*
 * Shows the auto screen as a dialog, queuing one report each time it is shown and one each time it
 * is dismissed. Its two buttons use AutoDialogClickListener with action 0 to close and 1 to
 * accept, and a back press goes through the same dismiss.
 */
package ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.analytics.upload.EventQueue;

import com.zensara.nightfa.ll.NightActivity;
import com.zensara.nightfa.ll.sdg.R;

import checks.Checks;

public final class AutoDialog extends Dialog {
    public AutoDialog(NightActivity context) {
        super(context);
        Checks.checkNotNullParameter(context, "context");
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Queued after super.dismiss, so back press, the close button and the accept button all
        // produce this close report.
        EventQueue.enqueueReport("night_tc_auto_close", null);
    }

    @Override
    public final void onBackPressed() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.screen_auto);
        Window window = getWindow();
        // Colour 0 is fully transparent, so only the layout's own drawn area shows instead of the
        // default dialog frame.
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(0));

        findViewById(R.id.dismiss).setOnClickListener(new AutoDialogClickListener(this, 0));
        findViewById(R.id.s_button).setOnClickListener(new AutoDialogClickListener(this, 1));
    }

    @Override
    public final void show() {
        super.show();
        EventQueue.enqueueReport("night_tc_auto_page", null);
    }
}
