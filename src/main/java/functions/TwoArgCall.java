package functions;

import kotlin.jvm.functions.Function2;

// The app's name for Kotlin's Function2.
public interface TwoArgCall extends Function2<Object, Object, Object> {
}
