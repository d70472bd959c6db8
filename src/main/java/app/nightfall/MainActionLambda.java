/*
 * No-argument action for MainActivity whose behaviour depends on an action code. Code 1 builds a
 * code-0 action and runs it now if the activity is resumed. Otherwise it defers that action
 * through RunWhenResumedTask on the lifecycle scope. Code 0 reports the end of a launch or
 * relaunch, with latency measured from startTime, and then launches MainAdCoroutine. Any other
 * code calls navigateNext.
 */
package app.nightfall;

import androidx.lifecycle.Lifecycle;

import com.zensara.nightfa.ll.MainActivity;

import app.analytics.upload.EventQueue;

import checks.Checks;

import functions.NoArgCall;

import lambdas.ArityLambda;

import kotlin.Unit;

import scopes.LifecycleScopes;

public final class MainActionLambda extends ArityLambda implements NoArgCall {
    public final int action;
    public final MainActivity activity;

    public MainActionLambda(MainActivity context, int action) {
        super(0);
        this.action = action;
        this.activity = context;
    }

    public final void runAction() {
        int i = this.action;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                // fromColdLaunch picks the event name: true gives "night_len_end" and false gives
                // "night_re_end".
                EventQueue.enqueueReport(activity.fromColdLaunch ? "night_len_end" : "night_re_end", Checks.toParams(EventQueue.createLatencyEvent(activity.startTime)));
                LifecycleScopes.of(activity).launch(new MainAdCoroutine(activity, null));
                return;
            case 1:
                MainActionLambda action = new MainActionLambda(activity, 0);
                if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    action.invoke();
                } else {
                    LifecycleScopes.of(activity).launch(new RunWhenResumedTask(activity, (kotlin.jvm.functions.Function0) action));
                }
                return;
            default:
                activity.navigateNext();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        // Every branch calls runAction, which does its own switch on the same code.
        switch (action) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
