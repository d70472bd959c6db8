// Stand-in for the Mobile Ads SDK's OnPaidEventListener.
package adsdk;

public interface PaidListener {
    void onPaidEvent(AdRevenueValue value);
}
