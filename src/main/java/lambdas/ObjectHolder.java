package lambdas;

// A captured variable's box, as kotlin.jvm.internal.Ref.ObjectRef (final) keeps it.
public final class ObjectHolder {
    public Object value;
}
