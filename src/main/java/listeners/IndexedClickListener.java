package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

// Closes its owner: 6 finishes an activity, 7 dismisses a dialog (listener.ClickListener joins it).
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (index == 6) {
            ((Activity) owner).finish();
        } else {
            ((Dialog) owner).dismiss();
        }
    }
}
