package lambdas;

import kotlin.jvm.internal.Lambda;

// The app's name for Kotlin's Lambda base class (arity in the constructor).
public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
