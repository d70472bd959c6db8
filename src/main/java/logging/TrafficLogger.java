/*
 * Wraps OkHttp's logging interceptor so its level can be changed through a plain int field, which
 * is read again on every request.
 */
package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

// Adapter: OkHttp's HttpLoggingInterceptor with its level as a number (1 none, 2 basic, 3 headers, 4 body).
public final class TrafficLogger implements Interceptor {
    public int level = 1;
    private final HttpLoggingInterceptor interceptor;

    public TrafficLogger(HttpLoggingInterceptor.Logger logger) {
        interceptor = new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Level 1 selects the first constant and so on; for example, level 3 gives values()[2],
        // and a value outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        interceptor.setLevel(HttpLoggingInterceptor.Level.values()[level - 1]);
        return interceptor.intercept(chain);
    }
}
