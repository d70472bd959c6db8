package net;

import okhttp3.Headers;

// Adapter: OkHttp's Headers, made from alternating names and values (checked by OkHttp).
public final class HeaderSet {
    public final Headers headers;

    public HeaderSet(String[] namesAndValues) {
        headers = Headers.of(namesAndValues);
    }

    public Headers.Builder toBuilder() {
        return headers.newBuilder();
    }
}
