/*
 * Wraps text content with its media type in an OkHttp RequestBody, boxed in the app's Body
 * adapter.
 */
package http;

import net.Body;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// Adapter: OkHttp's RequestBody.create for text.
public final class HttpSupport {
    private HttpSupport() {}

    public static Body createBody(MediaType type, String content) {
        return new Body(RequestBody.create(content, type));
    }
}
