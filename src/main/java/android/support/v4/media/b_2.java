package android.support.v4.media;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View binding of activity_information.
public final class b_2 {
    public final LinearLayout a;
    public final LinearLayout b;
    public final TextView c;
    public final FrameLayout E;
    public final TextView F;
    public final TextView G;
    public final ImageView H;
    public final FrameLayout I;

    public b_2(LinearLayout root, LinearLayout addTime, TextView address, FrameLayout infall, TextView location,
            TextView lsp, ImageView onBack, FrameLayout reButton) {
        this.a = root;
        this.b = addTime;
        this.c = address;
        this.E = infall;
        this.F = location;
        this.G = lsp;
        this.H = onBack;
        this.I = reButton;
    }
}
