/*
 * Gives every screen shared helpers over AdManager and activity results. Native ads are placed in
 * and removed from the infall slot, result registration is wrapped in ResultLauncher, and
 * showDialog keeps at most one of its own dialogs up at a time. addTime chains these steps: it
 * shows a prompt, makes sure the add-time ad is loading, and shows the ad; the reward dialog
 * replaces the prompt once the ad closes or cannot show.
 */
package base;

import android.app.Dialog;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import kotlin.Unit;

import result.ResultLauncher;

import ui.dialogs.PromptDialog;
import ui.dialogs.RewardDialog;

// The one base activity of the app's screens (core.BaseActivity joins it).
public class BaseActivity extends AppCompatActivity {
    private Dialog dialog;

    public void showNativeAd(String key, String tag) {
        AdManager.INSTANCE.showNative(this, key, tag);
    }

    public void releaseNativeAd() {
        AdManager.INSTANCE.releaseNative(this);
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this helper
     * has the same rule.
     */
    public ResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    public void showDialog(Dialog next) {
        // The earlier dialog is dismissed even when the new one is not shown, and the field still
        // takes the new dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = next;
        if (!isFinishing()) {
            next.show();
        }
    }

    // Add-time flow: a spinner (check while the ad still loads, else rewarding), the ad, then the reward.
    public void addTime() {
        // Prompt type 3 is used when the ad is already loaded, else 0; load with flag false keeps
        // a loaded ad, and show waits for any load still running.
        showDialog(new PromptDialog(this, AdManager.INSTANCE.isLoaded(AdManager.addTimeKey) ? 3 : 0));
        AdManager.INSTANCE.load(AdManager.addTimeKey, false, () -> Unit.INSTANCE);
        AdManager.INSTANCE.show(this, AdManager.addTimeKey, "f_addtime_fan", () -> {
            showDialog(new RewardDialog(this, 0));
            return Unit.INSTANCE;
        });
    }
}
