/*
 * Launches a StartupTask on the MainActivity's lifecycle scope when run is called. An exception
 * thrown while launching is captured as a failure value. When a failure is found, the no-op
 * UnitLambda is invoked and run returns normally, so the caller never sees the exception.
 */
package app.nightfall;

import checks.Checks;

import com.zensara.nightfa.ll.MainActivity;


import kotlin.Result.Failure;
import results.Outcome;

import scopes.LifecycleScopes;

import startup.StartupHost;

public final class MainResumeTask {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ StartupHost owner;

    public /* synthetic */ MainResumeTask(StartupHost owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public final void run() {
        // Both parameter checks throw before anything is launched if owner or activity is null.
        Checks.checkNotNullParameter(owner, "this$0");
        MainActivity activity = this.activity;
        Checks.checkNotNullParameter(activity, "this$1");
        Object result;
        try {
            // owner is only null-checked here. The launched work is bound to the activity's
            // lifecycle, not to owner.
            result = LifecycleScopes.of(activity).launch(new StartupTask(activity));
        } catch (Throwable th) {
            result = Checks.createFailure(th);
        }
        if (Outcome.exceptionOrNull(result) != null) {
            UnitLambda.instance.invoke();
        }
        boolean failed = result instanceof Failure;
    }
}
