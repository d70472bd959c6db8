/*
 * Holds the eight views of the information screen as final fields. These are the node's location
 * and address, lsp, the add-time row, the re button, the back image and the infall ad slot.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View binding of activity_information.
public final class InformationBinding {
    public final LinearLayout root;
    public final LinearLayout addTime;
    public final TextView address;
    public final FrameLayout infall;
    public final TextView location;
    public final TextView lsp;
    public final ImageView onBack;
    public final FrameLayout reButton;

    /**
     * Unlike ConnectionBinding, the parameters here follow the field declaration order.
     */
    public InformationBinding(LinearLayout root, LinearLayout addTime, TextView address, FrameLayout infall,
            TextView location, TextView lsp, ImageView onBack, FrameLayout reButton) {
        this.root = root;
        this.addTime = addTime;
        this.address = address;
        this.infall = infall;
        this.location = location;
        this.lsp = lsp;
        this.onBack = onBack;
        this.reButton = reButton;
    }
}
