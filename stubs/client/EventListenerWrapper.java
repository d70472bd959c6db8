// Stand-in for the Mobile Ads SDK's wrapper that carries an OnPaidEventListener.
package client;

import adsdk.AdRevenueValue;
import adsdk.PaidListener;

public class EventListenerWrapper {
    public final PaidListener listener;

    public EventListenerWrapper(PaidListener listener) {
        this.listener = listener;
    }

    public void onPaid(AdRevenueValue value) {
        listener.onPaidEvent(value);
    }
}
