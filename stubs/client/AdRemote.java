// Stand-in for the Mobile Ads SDK's remote full-screen ad: keeps its callbacks and shows the ad as a dialog reading "Ad" with a close button.
package client;

import adsdk.ScreenContentListener;
import adsdk.StandInAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zx0;
import com.zensara.nightfa.ll.sdg.R;

public class AdRemote {
    public ContentCallbackWrapper content;
    public EventListenerWrapper paid;

    public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
        content = callback;
    }

    public void setEventListener(EventListenerWrapper listener) throws RemoteException {
        paid = listener;
    }

    public void m3(EventListenerWrapper listener) throws RemoteException {
        paid = listener;
    }

    public void present(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            StandInAds.post(() -> listener().showFailed(new zx0(1, "The activity is finishing.")));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(dialog.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(dialog.getContext());
        label.setId(android.R.id.message);
        label.setText(R.string.ads_standin_label);
        label.setTextSize(48);
        label.setOnClickListener(v -> listener().clicked());
        Button close = new Button(dialog.getContext());
        close.setId(android.R.id.closeButton);
        close.setText(R.string.ads_standin_close);
        close.setOnClickListener(v -> dialog.dismiss());
        box.addView(label);
        box.addView(close);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> listener().closed());
        dialog.show();
        Context app = activity.getApplicationContext();
        StandInAds.post(() -> {
            if (paid != null) {
                paid.onPaid(StandInAds.paidValue(app));
            }
        });
    }

    private ScreenContentListener listener() {
        return content != null && content.a != null ? content.a : new ScreenContentListener() {};
    }
}
