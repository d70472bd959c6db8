/*
 * One Dialog class covers five screens, chosen by the type given at construction: 0 check, 1
 * connect, 2 disconnect, 3 rewarding, and any other value share. Types 0 and 3 are spinner screens
 * that back press and outside touch cannot cancel. While they are visible, CheckState.showing or
 * RewardingState.showing is true, and each show adds 1200 to MyApp.instance.remainingTime. The
 * other types wire their buttons to ConnectClickListener, DisconnectClickListener or
 * ShareClickListener, which all close through onBackPressed.
 */
package ui.dialogs;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.zensara.nightfa.ll.MyApp;
import com.zensara.nightfa.ll.sdg.R;

import checking.CheckState;

import rewarding.RewardingState;

import checks.Checks;

public final class PromptDialog extends Dialog {
    /**
     * Set once in the constructor. Every override switches on it, so the layout, the close path
     * and the shared flags stay consistent for one instance.
     */
    public final int type;

    public PromptDialog(Context context, int type) {
        super(context);
        Checks.checkNotNullParameter(context, "context");
        this.type = type;
    }

    @Override
    public final void dismiss() {
        // Clears the flag that show set for types 0 and 3; other types touch no shared state.
        switch (this.type) {
            case 0:
                super.dismiss();
                CheckState.showing = false;
                break;
            case 3:
                super.dismiss();
                RewardingState.showing = false;
                break;
            default:
                super.dismiss();
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Types 1, 2 and 4 dismiss directly. Other types use Dialog's default. For 0 and 3 that
        // does nothing, because onCreate made them non-cancelable. For share types above 4 it
        // cancels, which ends in dismiss.
        switch (this.type) {
            case 1:
            case 2:
            case 4:
                dismiss();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.type) {
            case 0:
                super.onCreate(bundle);
                setContentView(R.layout.screen_check);
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // With back press and outside touch disabled, a check dialog closes only when
                // something calls dismiss on it.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                // Rotates from 16 to 376 degrees, one full 360-degree turn every 600 ms. A repeat
                // count of -1 is INFINITE and mode 1 is RESTART, so it spins until the dialog goes
                // away.
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.findViewById(R.id.icon), "rotation", 16.0f, 376.0f);
                objectAnimatorOfFloat.setRepeatCount(-1);
                objectAnimatorOfFloat.setRepeatMode(1);
                objectAnimatorOfFloat.setDuration(600L);
                objectAnimatorOfFloat.start();
                break;
            case 1:
                super.onCreate(bundle);
                setContentView(R.layout.screen_connect);
                Window window1 = getWindow();
                if (window1 != null) {
                    window1.setBackgroundDrawable(new ColorDrawable(0));
                }
                this.findViewById(R.id.dismiss).setOnClickListener(new ConnectClickListener(this, 0));
                this.findViewById(R.id.s_button).setOnClickListener(new ConnectClickListener(this, 1));
                break;
            case 2:
                super.onCreate(bundle);
                setContentView(R.layout.screen_disconnect);
                Window window2 = getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Actions 0, 1 and 2 map in DisconnectClickListener to close, close with a no
                // report, and disconnect.
                this.findViewById(R.id.dismiss).setOnClickListener(new DisconnectClickListener(this, 0));
                this.findViewById(R.id.s_button).setOnClickListener(new DisconnectClickListener(this, 1));
                // ✅ turn off
                this.findViewById(R.id.s_button1).setOnClickListener(new DisconnectClickListener(this, 2));
                break;
            case 3:
                super.onCreate(bundle);
                setContentView(R.layout.screen_rewarding);
                Window window3 = getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The same non-cancelable spinner as type 0, paired in show and dismiss with the
                // rewarding flag instead of the check flag.
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(this.findViewById(R.id.icon), "rotation", 16.0f, 376.0f);
                objectAnimatorOfFloat2.setRepeatCount(-1);
                objectAnimatorOfFloat2.setRepeatMode(1);
                objectAnimatorOfFloat2.setDuration(600L);
                objectAnimatorOfFloat2.start();
                break;
            // Any type outside 0 to 3 builds the share screen; only type 4 also gets a direct
            // dismiss on back press.
            default:
                super.onCreate(bundle);
                setContentView(R.layout.screen_share);
                Window window4 = getWindow();
                if (window4 != null) {
                    window4.setBackgroundDrawable(new ColorDrawable(0));
                }
                this.findViewById(R.id.dismiss).setOnClickListener(new ShareClickListener(this, 0));
                this.findViewById(R.id.s_button).setOnClickListener(new ShareClickListener(this, 1));
                break;
        }
    }

    @Override
    public final void show() {
        switch (this.type) {
            case 0:
                // The flag is set before super.show, so it is already true while the window
                // appears.
                CheckState.showing = true;
                super.show();
                // Added once per show call, so showing the same dialog twice adds 2400 in total.
                MyApp.instance.remainingTime += 1200L;
                break;
            case 3:
                RewardingState.showing = true;
                super.show();
                MyApp.instance.remainingTime += 1200L;
                break;
            default:
                super.show();
                break;
        }
    }
}
