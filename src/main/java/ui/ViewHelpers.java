package ui;

import android.view.View;
import android.view.ViewGroup;

// Adapter: view binding's findChildViewById.
public final class ViewHelpers {
    private ViewHelpers() {}

    // Searches the children of root (not root itself), as androidx.viewbinding.ViewBindings does.
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
