// Stand-in for the Mobile Ads SDK's wrapper of a native ad's OnPaidEventListener.
package h5;

import adsdk.PaidListener;

import client.EventListenerWrapper;

public final class q2_2 extends EventListenerWrapper {
    public q2_2(PaidListener listener) {
        super(listener);
    }
}
