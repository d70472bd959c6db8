// Stand-in for the Mobile Ads SDK's native ad assets: stand-in texts and a plain colour as media.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.zensara.nightfa.ll.sdg.R;

import h5.q2_2;

public final class wl {
    private final Context context;
    public q2_2 paid;

    public wl(Context context) {
        this.context = context;
    }

    public String q() {
        return context.getString(R.string.ads_standin_headline);
    }

    public String u() {
        return context.getString(R.string.ads_standin_body);
    }

    public String v() {
        return context.getString(R.string.ads_standin_action);
    }

    public Object g() {
        return new ColorDrawable(0xFF455A64);
    }

    public void u4(q2_2 listener) {
        paid = listener;
    }
}
