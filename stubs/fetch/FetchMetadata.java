// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch settings kept in preferences.
package fetch;

import android.content.Context;
import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences prefs;

    FetchMetadata(Context context) {
        prefs = context.getSharedPreferences("remote_config_metadata", 0);
    }
}
