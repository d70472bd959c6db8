/*
 * Implements Function0, so it can be passed wherever a no-argument Kotlin callback is expected.
 * The index chosen at construction picks the action, and the activity must be of the type that
 * action casts to.
 */
package callback;

import android.app.Activity;

import com.zensara.nightfa.ll.InformationActivity;
import com.zensara.nightfa.ll.MainActivity;
import com.zensara.nightfa.ll.NodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// What a screen does once its interstitial closes (callbacks.ActivityCallback joins it).
public final class ActivityCallback implements Function0<Unit> {
    public final int index;
    public final Activity activity;

    public ActivityCallback(int index, Activity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        switch (index) {
            case 4:
                activity.finish();
                break;
            case 5:
                // Index 5 needs an InformationActivity and index 6 a MainActivity; index 4 works
                // with any activity.
                InformationActivity.callSuperOnBackPressed((InformationActivity) activity);
                break;
            case 6:
                ((MainActivity) activity).navigateNext();
                break;
            // Every index other than 4, 5 and 6 treats the activity as a NodeActivity, so a
            // mismatched pair throws ClassCastException when invoked.
            default:
                NodeActivity.callSuperBackPressed((NodeActivity) activity);
        }
        return Unit.INSTANCE;
    }
}
