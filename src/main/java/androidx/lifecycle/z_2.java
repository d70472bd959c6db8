package androidx.lifecycle;

// The R8 name of LifecycleOwner.
public interface z_2 extends LifecycleOwner {
}
