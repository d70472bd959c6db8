package functions;

import kotlin.jvm.functions.Function0;

// The app's name for Kotlin's Function0.
public interface NoArgCall extends Function0<Object> {
}
