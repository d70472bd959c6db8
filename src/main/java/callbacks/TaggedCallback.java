/*
 * Forwards an ad's paid event, unchanged, to the revenue report of the controller held in target.
 */
package callbacks;

import ads.control.AdController;

import adsdk.AdRevenueValue;
import adsdk.PaidListener;

/**
 * Paid-event listener of the full-screen formats (tag 21: app-open, 22: interstitial).
 */
public final class TaggedCallback implements PaidListener {
    public final int tag;
    public final Object target;

    public TaggedCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * target must be an AdController, since any other object makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void onPaidEvent(AdRevenueValue value) {
        ((AdController) target).reportRevenue(value);
    }
}
