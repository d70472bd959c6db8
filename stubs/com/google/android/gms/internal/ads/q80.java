// Stand-in for the Mobile Ads SDK's internal ad event: carries nothing the app reads.
package com.google.android.gms.internal.ads;

public class q80 {
}
