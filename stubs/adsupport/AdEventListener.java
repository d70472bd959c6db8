// Stand-in for the Mobile Ads SDK's internal ad event listener.
package adsupport;

import com.google.android.gms.internal.ads.q80;

public interface AdEventListener {
    void onAdEvent(q80 event);
}
