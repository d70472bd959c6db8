/*
 * Adds nothing to ji1; its constructor only passes base to super.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends ji1 {
    public ll1(li1 base) {
        super(base);
    }
}
