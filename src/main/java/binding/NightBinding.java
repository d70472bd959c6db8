/*
 * Holds the sixteen views of the night screen as final fields, each set once by the constructor.
 * The parameters follow the declaration order.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View binding of activity_night.
public final class NightBinding {
    public final FrameLayout root;
    public final LinearLayout addTime;
    public final LinearLayout autoLayout;
    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    public final View bg;
    public final ImageView image;
    /**
     * Shares its name with R.id.infall, the slot that AdManager.releaseNative empties.
     */
    public final FrameLayout infall;
    public final LinearLayout information;
    /**
     * log and time are the only TextViews in this binding.
     */
    public final TextView log;
    public final ImageView pointBg;
    public final ImageView pointIcon;
    public final ImageView share;
    public final ImageView startFg;
    public final ImageView status;
    /**
     * Unlike FallingBinding's text, this text is an ImageView, so it takes images rather than
     * strings.
     */
    public final ImageView text;
    public final TextView time;
    public final ImageView topFg;

    public NightBinding(FrameLayout root, LinearLayout addTime, LinearLayout autoLayout, View bg, ImageView image,
            FrameLayout infall, LinearLayout information, TextView log, ImageView pointBg, ImageView pointIcon,
            ImageView share, ImageView startFg, ImageView status, ImageView text, TextView time, ImageView topFg) {
        this.root = root;
        this.addTime = addTime;
        this.autoLayout = autoLayout;
        this.bg = bg;
        this.image = image;
        this.infall = infall;
        this.information = information;
        this.log = log;
        this.pointBg = pointBg;
        this.pointIcon = pointIcon;
        this.share = share;
        this.startFg = startFg;
        this.status = status;
        this.text = text;
        this.time = time;
        this.topFg = topFg;
    }
}
