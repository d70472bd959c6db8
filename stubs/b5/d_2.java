// Stand-in for the Mobile Ads SDK's AdLoader.
package b5;

import android.content.Context;

import h5.k2_2;

public final class d_2 {
    private final Context context;
    private final k2_2 remote;

    public d_2(Context context, k2_2 remote) {
        this.context = context;
        this.remote = remote;
    }

    public void a(f_2 request) {
        remote.load(context);
    }
}
