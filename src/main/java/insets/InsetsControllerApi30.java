package insets;

import android.view.View;
import android.view.WindowInsetsController;

/** From API 30: the soft-keyboard controller backed by the platform WindowInsetsController. */
public class InsetsControllerApi30 extends InsetsController {
    public WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        super(view);
    }
}
