package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View binding of activity_connection (fields in id order; address is o).
public final class uz {
    public final LinearLayout a;
    public final LinearLayout b;
    public final FrameLayout c;
    public final FrameLayout d;
    public final TextView e;
    public final TextView f;
    public final FrameLayout g;
    public final LinearLayout h;
    public final LinearLayout i;
    public final TextView j;
    public final ImageView k;
    public final FrameLayout l;
    public final FrameLayout m;
    public final TextView o;

    public uz(LinearLayout root, LinearLayout addTime, TextView address, FrameLayout conView, FrameLayout disView,
            TextView headerTitle, TextView headerTitle1, FrameLayout infall, LinearLayout information,
            LinearLayout informationDetails, TextView location, ImageView onBack, FrameLayout re, FrameLayout reButton) {
        this.a = root;
        this.b = addTime;
        this.o = address;
        this.c = conView;
        this.d = disView;
        this.e = headerTitle;
        this.f = headerTitle1;
        this.g = infall;
        this.h = information;
        this.i = informationDetails;
        this.j = location;
        this.k = onBack;
        this.l = re;
        this.m = reButton;
    }
}
