/*
 * Holds the node screen's views as final references set once by the constructor, with the auto row
 * kept as its own binding rather than as a bare view.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import items.AutoItemBinding;

// View binding of activity_node.
public final class NodeBinding {
    public final LinearLayout root;
    /**
     * Gives access to the auto row's title through its binding.
     */
    public final AutoItemBinding auto;
    public final LinearLayoutCompat nodeList;
    public final ImageView onBack;

    public NodeBinding(LinearLayout root, AutoItemBinding auto, LinearLayoutCompat nodeList, ImageView onBack) {
        this.root = root;
        this.auto = auto;
        this.nodeList = nodeList;
        this.onBack = onBack;
    }
}
