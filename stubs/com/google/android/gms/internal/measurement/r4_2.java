// Stand-in for Firebase measurement's content-provider flag source: the resolver and the flags URI.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class r4_2 {
    public static final String[] J = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public r4_2(ContentResolver resolver, Uri uri) {
        this.a = resolver;
        this.b = uri;
    }
}
