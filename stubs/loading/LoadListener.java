// Stand-in for the Mobile Ads SDK's AdLoadCallback.
package loading;

import adsdk.AdLoadFailure;

public abstract class LoadListener {
    public abstract void onLoaded(Object ad);

    public abstract void onFailed(AdLoadFailure error);
}
