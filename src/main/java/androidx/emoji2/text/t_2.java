package androidx.emoji2.text;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

// OkHttp's logging-interceptor logger, writing to logcat under a tag.
public final class t_2 implements HttpLoggingInterceptor.Logger {
    private final String tag;

    public t_2(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        Log.d(tag, message);
    }
}
