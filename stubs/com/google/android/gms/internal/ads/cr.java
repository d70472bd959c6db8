// Stand-in for the Mobile Ads SDK's native ad image.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class cr {
    public final Drawable b;

    public cr(Drawable drawable) {
        this.b = drawable;
    }
}
