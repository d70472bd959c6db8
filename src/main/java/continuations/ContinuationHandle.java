/*
 * Adapts any Kotlin continuation to ContinuationHandle: of returns null or an existing handle as
 * it is, and otherwise wraps the target in a handle that forwards context and results.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// The app's name for kotlin.coroutines.Continuation; of() hands a runtime continuation on.
public interface ContinuationHandle extends Continuation<Object> {
    static ContinuationHandle of(Continuation<Object> target) {
        if (target == null || target instanceof ContinuationHandle) {
            return (ContinuationHandle) target;
        }
        // Each call builds a new wrapper.
        return new ContinuationHandle() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
