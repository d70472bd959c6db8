/*
 * Passes a Play services task's success result unchanged to a Kotlin function and drops the
 * function's return value.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// Hands a task's result on to a Kotlin function.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SuccessForwarder implements OnSuccessListener {
    private final Function1 function;

    public SuccessForwarder(Function1 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
