package runtime;

import kotlin.ResultKt;

// Adapter: kotlin.ResultKt.throwOnFailure.
public final class Results {
    private Results() {}

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
