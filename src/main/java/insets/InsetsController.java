package insets;

import android.view.View;

/** Soft-keyboard controller for a view. */
public class InsetsController {
    public View view;

    public InsetsController(View view) {
        this.view = view;
    }
}
