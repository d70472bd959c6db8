/*
 * Counts how many activities have started and reacts when the app enters or leaves the foreground.
 * When a pre-start brings the count to one, the code queues a report. It then reopens MainActivity
 * with the "falling" extra, unless a check screen or rewarding screen is showing. When a stop
 * brings the count to zero, a FallingActivity is finished. Pause and resume are passed to Adjust
 * so that its sessions follow the visible activity.
 */
package app.nightfall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import app.analytics.upload.EventQueue;

import checks.Checks;

import com.zensara.nightfa.ll.FallingActivity;
import com.zensara.nightfa.ll.MainActivity;

import checking.CheckState;

import rewarding.RewardingState;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities between pre-start and stop. onActivityPreStarted adds one and onActivityStopped
     * subtracts one, so those two callbacks must stay paired or the foreground test drifts.
     */
    public float startedCount;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        Adjust.onPause();
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        // On the first start after all activities were stopped, reopen the main screen in "falling" mode.
        if (Math.max(1.0f, this.startedCount += 1.0f) == 1.0f) {
            EventQueue.enqueueReport(null, null);
            // The relaunch is skipped while either flag is set, so those screens are not covered
            // by the main screen.
            if (!CheckState.showing && !RewardingState.showing) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("falling", true);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        // This is the count after decrementing. For example, one started activity going to the
        // background gives 0, which lets a FallingActivity finish itself.
        float remaining = (this.startedCount -= 1.0f);
        if (remaining <= 0.0f && (activity instanceof FallingActivity)) {
            activity.finish();
        }
    }
}
