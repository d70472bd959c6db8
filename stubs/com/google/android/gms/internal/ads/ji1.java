// Stand-in for the Mobile Ads SDK's internal ji1: a base that keeps the li1 it is built from.
package com.google.android.gms.internal.ads;

public class ji1 {
    public final li1 a;

    public ji1(li1 a) {
        this.a = a;
    }
}
