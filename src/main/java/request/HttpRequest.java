/*
 * Carries a built OkHttp Request under the app's own type.
 */
package request;

import okhttp3.Request;

// Adapter: an OkHttp Request.
public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
