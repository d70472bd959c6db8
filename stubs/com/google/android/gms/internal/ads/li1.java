// Stand-in for the Mobile Ads SDK's internal li1: an opaque value that ji1 is built from.
package com.google.android.gms.internal.ads;

public class li1 {
}
