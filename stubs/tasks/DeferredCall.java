// Stand-in for the Mobile Ads SDK's background interstitial load.
package tasks;

import adsdk.LoadRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.ze;

import loading.LoadListener;

public final class DeferredCall implements Runnable {
    private final Context context;
    private final String unitId;
    private final LoadRequest request;
    private final LoadListener listener;

    public DeferredCall(Context context, String unitId, LoadRequest request, LoadListener listener, int kind, int extra) {
        this.context = context;
        this.unitId = unitId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        new ze(context, unitId, request.params, 3, listener).a();
    }
}
