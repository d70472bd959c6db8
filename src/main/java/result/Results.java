package result;

import kotlin.Result;

// Adapter: kotlin.Result's box and toString for a boxed result.
public final class Results {
    private Results() {}

    public static Object inspect(Object result) {
        return result;
    }

    public static String asText(Object result) {
        return result instanceof Result.Failure ? result.toString() : "Success(" + result + ")";
    }
}
