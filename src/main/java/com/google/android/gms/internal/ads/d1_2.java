package com.google.android.gms.internal.ads;

import night.IpCallback;

// Reports the outcome of the IP GET (night_ip1_ok / night_ip1_fail) with its latency.
public final class d1_2 extends IpCallback {
    public d1_2(long requestStart) {
        super(requestStart, "night_ip1");
    }
}
