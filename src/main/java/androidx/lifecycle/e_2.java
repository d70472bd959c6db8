package androidx.lifecycle;

// The R8 name of DefaultLifecycleObserver; b is its onCreate.
public interface e_2 extends DefaultLifecycleObserver {
    void b(z_2 owner);

    @Override
    default void onCreate(LifecycleOwner owner) {
        b(owner::getLifecycle);
    }
}
