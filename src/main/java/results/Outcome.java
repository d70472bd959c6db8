package results;

import kotlin.Result;

// Adapter: kotlin.Result's exceptionOrNull for a boxed result (Java cannot name the -impl methods).
public final class Outcome {
    private Outcome() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    // Result.box-impl: the boxed value is the value itself.
    public static Object inspect(Object result) {
        return result;
    }
}
