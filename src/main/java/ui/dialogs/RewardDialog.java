package ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.analytics.upload.EventQueue;

import com.zensara.nightfa.ll.MyApp;
import com.zensara.nightfa.ll.sdg.R;

import base.BaseActivity;

import scopes.LifecycleScopes;

import listeners.IndexedClickListener;

import checks.Checks;

import auth.AuthDialogOwner;

/**
 * Built in two ways. With a BaseActivity the type is 0 (reward screen) or 1 (time screen). With an
 * AuthDialogOwner the type is always 2, with the auth dialog style and no layout of its own. owner
 * holds whichever activity was passed, so the casts below depend on type.
 */
public final class RewardDialog extends Dialog {
    public final Object owner;
    public final int type;

    public RewardDialog(BaseActivity activity, int rewardType) {
        super(activity);
        Checks.checkNotNullParameter(activity, "naA");
        this.type = rewardType;
        this.owner = activity;
    }

    public RewardDialog(AuthDialogOwner activity, FragmentActivity owner) {
        super(owner, R.style.com_facebook_auth_dialog);
        this.type = 2;
        this.owner = activity;
    }

    @Override
    public final void onBackPressed() {
        // Types 0 and 1 always dismiss. Every other type expects owner to be an AuthDialogOwner;
        // getClass() throws if it is null, and then Dialog's default back handling runs.
        switch (type) {
            case 0:
            case 1:
                dismiss();
                return;
            default:
                AuthDialogOwner authOwner = (AuthDialogOwner) owner;
                authOwner.getClass();
                super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.type) {
            case 0:
                super.onCreate(bundle);
                setContentView(R.layout.screen_reward);
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                findViewById(R.id.dismiss).setOnClickListener(new IndexedClickListener(7, this));
                // The cast requires owner to be a BaseActivity, which holds only for dialogs built
                // with the first constructor.
                LifecycleScopes.of((BaseActivity) owner).launch(new RewardDialogTask(this));
                break;
            case 1:
                super.onCreate(bundle);
                setContentView(R.layout.screen_time);
                Window window1 = getWindow();
                if (window1 != null) {
                    window1.setBackgroundDrawable(new ColorDrawable(0));
                }
                findViewById(R.id.dismiss).setOnClickListener(new TimeClickListener(this, 0));
                findViewById(R.id.s_button).setOnClickListener(new TimeClickListener(this, 1));
                break;
            default:
                super.onCreate(bundle);
                break;
        }
    }

    @Override
    public final void show() {
        switch (this.type) {
            case 0:
                super.show();
                MyApp.instance.remainingTime += 1200L;
                EventQueue.enqueueReport("tc_rewards_page", null);
                break;
            case 1:
                super.show();
                // Only the time screen attaches kind parameters to its page report.
                EventQueue.enqueueReport("tc_addtime_page", Checks.toParams(EventQueue.createKindEvent("n1")));
                break;
            default:
                super.show();
                break;
        }
    }
}
