package scope;

import androidx.lifecycle.LifecycleOwner;

import scopes.LifecycleScopes;

// Joins scopes.LifecycleScopes.
public final class Scopes {
    private Scopes() {}

    public static LifecycleScopes of(LifecycleOwner owner) {
        return LifecycleScopes.of(owner);
    }
}
