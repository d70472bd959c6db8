/*
 * Adapts Kotlin's SuspendLambda so subclasses implement create with ContinuationHandle types,
 * while the final Continuation overload wraps the completion and forwards to them.
 */
package suspending;

import continuations.ContinuationHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Kotlin's SuspendLambda, whose subclasses create their copies through a ContinuationHandle.
public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle {
    public SuspendBlock(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Kotlin's coroutine machinery calls this standard overload, which reaches the subclass's
        // create.
        return create(value, ContinuationHandle.of(completion));
    }
}
