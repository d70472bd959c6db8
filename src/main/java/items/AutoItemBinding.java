/*
 * Binds a node row by finding its title view under the given view, which must be the row's root
 * LinearLayout because bind casts it to one.
 */
package items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensara.nightfa.ll.sdg.R;

// View binding of a node row (layout nl, and the auto row of activity_node).
public final class AutoItemBinding {
    public final LinearLayout root;
    public final TextView title;

    private AutoItemBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static AutoItemBinding bind(View view) {
        TextView title = view.findViewById(R.id.title);
        if (title == null) {
            // Fails at binding time and names the missing id's resource, so a layout without a
            // title view is caught here rather than at first use.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new AutoItemBinding((LinearLayout) view, title);
    }
}
