// Stand-in for the Adjust SDK's AdjustEvent.
package com.adjust.sdk;

public final class AdjustEvent {
    public final String eventToken;
    public double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Stores any amount and currency, unlike Adjust, which logs an error and ignores a negative
     * revenue or a missing currency.
     */
    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
