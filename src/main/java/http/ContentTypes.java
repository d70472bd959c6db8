/*
 * MediaType.get throws IllegalArgumentException on malformed text instead of returning null.
 */
package http;

import okhttp3.MediaType;

// Adapter: OkHttp's MediaType parsing.
public final class ContentTypes {
    private ContentTypes() {}

    public static MediaType parse(String text) {
        return MediaType.get(text);
    }
}
