/*
 * Launches a StartupTask on the given MainActivity's lifecycle scope when run is called. An
 * exception thrown during the launch becomes a failure value. That failure triggers a call to the
 * no-op UnitLambda instead of propagating to the caller.
 */
package app.nightfall;

import checks.Checks;

import com.zensara.nightfa.ll.MainActivity;


import kotlin.Result.Failure;
import results.Outcome;

import scopes.LifecycleScopes;

import startup.StartupHost;

public final class MainStartTask {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ StartupHost owner;

    public /* synthetic */ MainStartTask(StartupHost owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public final void run() {
        Checks.checkNotNullParameter(owner, "this$0");
        MainActivity activity = this.activity;
        Checks.checkNotNullParameter(activity, "this$1");
        Object result;
        try {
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
