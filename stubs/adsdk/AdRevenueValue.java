// Stand-in for the Mobile Ads SDK's AdValue.
package adsdk;

/**
 * Public fields replace AdValue's getter methods.
 */
public final class AdRevenueValue {
    public final long micros;
    public final String currencyCode;
    public final int precision;

    public AdRevenueValue(long micros, String currencyCode, int precision) {
        this.micros = micros;
        this.currencyCode = currencyCode;
        this.precision = precision;
    }
}
