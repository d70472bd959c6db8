package lambdas;

import kotlin.jvm.internal.Lambda;

// The app's name for Kotlin's Lambda base class (arity in the constructor).
public abstract class BaseLambda extends Lambda<Object> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
