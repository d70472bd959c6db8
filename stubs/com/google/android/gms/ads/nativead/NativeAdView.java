// Stand-in for the Mobile Ads SDK's NativeAdView: clicks on its asset views report the ad's click; the paid event follows the bind.
package com.google.android.gms.ads.nativead;

import adsdk.StandInAds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.dr;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View v) { headlineView = v; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getIconView() { return iconView; }
    public void setIconView(View v) { iconView = v; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView v) { mediaView = v; }

    public void setNativeAd(NativeAd ad) {
        dr native_ = (dr) ad;
        View.OnClickListener click = v -> {
            if (native_.events != null) {
                native_.events.listener.onAdClicked();
            }
        };
        for (View v : new View[]{headlineView, bodyView, callToActionView, iconView, mediaView}) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
        Context app = getContext().getApplicationContext();
        // The paid event fires on every bind, so binding the same ad twice reports it twice, where
        // the SDK reports it per impression.
        StandInAds.post(() -> {
            if (native_.a.paid != null) {
                native_.a.paid.onPaid(StandInAds.paidValue(app));
            }
        });
    }
}
