// Stand-in for the Mobile Ads SDK's app-open ad implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import client.AdRemote;

import openad.OpenScreenAd;

public final class tn extends OpenScreenAd {
    public final AdRemote c = new AdRemote();

    @Override
    public void show(Activity activity) {
        c.present(activity);
    }
}
