package sdkcallbacks;

import com.facebook.FacebookSdk;

/**
 * Callback handed to the Facebook SDK's initialisation; nothing follows it in the app.
 */
public final class InitCallback implements FacebookSdk.InitializeCallback {
    public final int tag;

    public InitCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public void onInitialized() {
    }
}
