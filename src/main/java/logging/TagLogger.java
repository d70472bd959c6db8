package logging;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

// OkHttp's logging-interceptor logger, writing to logcat under a tag.
public final class TagLogger implements HttpLoggingInterceptor.Logger {
    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        Log.d(tag, message);
    }
}
