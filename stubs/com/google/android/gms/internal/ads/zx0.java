// Stand-in for the Mobile Ads SDK's AdError.
package com.google.android.gms.internal.ads;

public class zx0 {
    public final int code;
    public final String message;

    public zx0(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
