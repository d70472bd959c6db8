// Stand-in for the Mobile Ads SDK's MediaView: shows a drawable media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import h5.i2_2;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only a Drawable is shown and any other media leaves the view empty, while MediaView also
     * plays video.
     */
    public void setMediaContent(i2_2 content) {
        removeAllViews();
        if (content.media instanceof Drawable) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable((Drawable) content.media);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
