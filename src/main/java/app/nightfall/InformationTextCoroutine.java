/*
 * Coroutine block that writes the text in an ObjectHolder into the lsp view of
 * InformationActivity. The launcher calls invoke with a scope and a continuation. invoke builds a
 * fresh instance through create and runs its body at once, and the body finishes without
 * suspending.
 */
package app.nightfall;

import android.widget.TextView;

import app.coroutines.LaunchScope;

import binding.InformationBinding;

import checks.Checks;

import com.zensara.nightfa.ll.InformationActivity;

import continuations.ContinuationHandle;

import functions.TwoArgCall;

import lambdas.ObjectHolder;

import kotlin.Unit;

import suspending.SuspendBlock;


// Coroutine body that puts the held text into the information screen's text view.
public final class InformationTextCoroutine extends SuspendBlock implements TwoArgCall {
    public final InformationActivity activity;
    /**
     * The value is read when the body runs, not at construction, so the view shows whatever the
     * holder contains at that moment.
     */
    public final ObjectHolder textSource;

    public InformationTextCoroutine(InformationActivity context, ObjectHolder source, ContinuationHandle completion) {
        super(2, completion);
        this.activity = context;
        this.textSource = source;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new InformationTextCoroutine(activity, textSource, completion);
    }

    @Override
    public final Object invoke(Object val1, Object val2) {
        InformationTextCoroutine cr = (InformationTextCoroutine) create((LaunchScope) val1, (ContinuationHandle) val2);
        Object unit = Unit.INSTANCE;
        cr.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        Checks.throwOnFailure(raw);

        InformationBinding binding = activity.binding;
        // If the body runs before the activity sets up its binding, throwUninitialized reports
        // "binding", and the throw null ends execution in any case.
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        TextView target = binding.lsp;
        target.setText((CharSequence) textSource.value);

        return Unit.INSTANCE;
    }
}
