/*
 * Holds the four views of the falling screen's layout; ConnectionCallback writes the connecting or
 * stopping status into text.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// View binding of activity_falling.
public final class FallingBinding {
    public final ConstraintLayout root;
    public final ImageView bg;
    public final ImageView icon;
    /**
     * Declared as a TextView, so ConnectionCallback's cast to TextView always holds.
     */
    public final TextView text;

    public FallingBinding(ConstraintLayout root, ImageView bg, ImageView icon, TextView text) {
        this.root = root;
        this.bg = bg;
        this.icon = icon;
        this.text = text;
    }
}
