package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View binding of activity_night (fields in id order).
public final class j80 {
    public final FrameLayout a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final View d;
    public final ImageView e;
    public final FrameLayout f;
    public final LinearLayout g;
    public final TextView h;
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final TextView o;
    public final ImageView p;

    public j80(FrameLayout a, LinearLayout b, LinearLayout c, View d, ImageView e, FrameLayout f, LinearLayout g, TextView h,
            ImageView i, ImageView j, ImageView k, ImageView l, ImageView m, ImageView n, TextView o, ImageView p) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
