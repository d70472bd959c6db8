/*
 * Coroutine block launched from MainActionLambda that asks AdManager to show an ad over
 * MainActivity. create builds a fresh instance bound to the same activity, and invoke runs its
 * body straight away. On a cold launch the body uses the launch placement with the tag "c_a_len".
 * Otherwise it uses the main placement with "c_a_re". It passes an ActivityCallback with code 6.
 */
package app.nightfall;

import ads.AdManager;

import app.coroutines.LaunchScope;

import callback.ActivityCallback;

import checks.Checks;

import com.zensara.nightfa.ll.MainActivity;

import continuations.ContinuationHandle;

import functions.TwoArgCall;

import kotlin.Unit;

import suspending.SuspendBlock;


public final class MainAdCoroutine extends SuspendBlock implements TwoArgCall {
    public final MainActivity activity;

    public MainAdCoroutine(MainActivity context, ContinuationHandle completion) {
        super(2, completion);
        this.activity = context;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new MainAdCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object val1, Object val2) {
        MainAdCoroutine cr = (MainAdCoroutine) create((LaunchScope) val1, (ContinuationHandle) val2);
        Object unit = Unit.INSTANCE;
        cr.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        Checks.throwOnFailure(raw);
        // This reads the static MainActivity.coldLaunch. That is a different flag from the
        // instance field fromColdLaunch, which MainActionLambda reads for its report.
        AdManager.INSTANCE.show(this.activity, MainActivity.coldLaunch ? AdManager.launchPlacement : AdManager.mainPlacement, MainActivity.coldLaunch ? "c_a_len" : "c_a_re", new ActivityCallback(6, this.activity));
        return Unit.INSTANCE;
    }
}
