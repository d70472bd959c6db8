// Stand-in for the Mobile Ads SDK's flag holder.
package com.google.android.gms.internal.ads;

public final class ij {
    public static final di b = new di("bg_load", false);
}
