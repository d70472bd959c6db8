// Stand-in for the Mobile Ads SDK's interstitial ad implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import client.AdRemote;
import client.ContentCallbackWrapper;

import fullscreen.FullScreenAd;

public final class qe extends FullScreenAd {
    public final AdRemote a = new AdRemote();
    public final ContentCallbackWrapper b = new ContentCallbackWrapper();

    public void b(Activity activity) {
        a.content = b;
        a.present(activity);
    }
}
