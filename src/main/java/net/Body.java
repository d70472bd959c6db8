package net;

import okhttp3.RequestBody;

// Adapter: an OkHttp RequestBody.
public final class Body {
    public final RequestBody body;

    public Body(RequestBody body) {
        this.body = body;
    }
}
