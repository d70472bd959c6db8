package activityresult;

import androidx.activity.result.ActivityResultCallback;

/** Adapter: androidx.activity's ActivityResultCallback under the name the app uses. */
public interface ResultCallback extends ActivityResultCallback<Object> {
}
