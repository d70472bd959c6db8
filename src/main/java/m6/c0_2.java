package m6;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import scopes.LifecycleScopes;
import ui.ViewHelpers;

// Joins ui.ViewHelpers under its R8 name.
public final class c0_2 {
    private c0_2() {}

    public static View k(View root, int id) {
        return ViewHelpers.findChildViewById(root, id);
    }

    public static LifecycleScopes m(LifecycleOwner owner) {
        return LifecycleScopes.of(owner);
    }
}
