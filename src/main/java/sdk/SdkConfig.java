package sdk;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * Adapter for the Facebook SDK's set-up: the app id and client token, then initialisation.
 */
public final class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();
    public static String applicationId;
    public static String clientToken;

    public static void initialize() {
        FacebookSdk.setApplicationId(applicationId);
        FacebookSdk.setClientToken(clientToken);
        FacebookSdk.fullyInitialize();
    }

    public static void activate(Context context, FacebookSdk.InitializeCallback callback) {
        FacebookSdk.sdkInitialize(context, callback);
    }
}
