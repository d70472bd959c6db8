package cloud;

import android.content.Context;

import com.google.firebase.FirebaseOptions;

// Adapter: firebase-common's FirebaseOptions, read from the app's resources.
public final class CloudOptions {
    public final FirebaseOptions options;

    private CloudOptions(FirebaseOptions options) {
        this.options = options;
    }

    // Null when the resources hold no google_app_id.
    public static CloudOptions fromResource(Context context) {
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        return options == null ? null : new CloudOptions(options);
    }
}
