/*
 * Holds the fourteen views of the connection result layout as final fields, each set once by the
 * constructor. This lets the screen reach its headers, the node's location and address, the
 * add-time and information rows, the re frames and the ad slot without further lookups.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View binding of activity_connection.
public final class ConnectionBinding {
    public final LinearLayout root;
    public final LinearLayout addTime;
    public final FrameLayout conView;
    public final FrameLayout disView;
    public final TextView headerTitle;
    public final TextView headerTitle1;
    /**
     * Shares its name with R.id.infall, the slot that AdManager.releaseNative empties.
     */
    public final FrameLayout infall;
    public final LinearLayout information;
    public final LinearLayout informationDetails;
    public final TextView location;
    public final ImageView onBack;
    public final FrameLayout re;
    public final FrameLayout reButton;
    public final TextView address;

    /**
     * The parameter order differs from the field order: address comes third, right after addTime,
     * although the field is declared last, so callers must follow this signature.
     */
    public ConnectionBinding(LinearLayout root, LinearLayout addTime, TextView address, FrameLayout conView,
            FrameLayout disView, TextView headerTitle, TextView headerTitle1, FrameLayout infall,
            LinearLayout information, LinearLayout informationDetails, TextView location, ImageView onBack,
            FrameLayout re, FrameLayout reButton) {
        this.root = root;
        this.addTime = addTime;
        this.address = address;
        this.conView = conView;
        this.disView = disView;
        this.headerTitle = headerTitle;
        this.headerTitle1 = headerTitle1;
        this.infall = infall;
        this.information = information;
        this.informationDetails = informationDetails;
        this.location = location;
        this.onBack = onBack;
        this.re = re;
        this.reButton = reButton;
    }
}
