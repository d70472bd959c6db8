/*
 * Collects the URL, method and body on an OkHttp Request.Builder, while callers fill the separate
 * public headers builder directly.
 */
package net;

import okhttp3.Headers;
import okhttp3.Request;

import request.HttpRequest;

// Adapter: OkHttp's Request.Builder with its headers builder as a field.
public final class RequestBuilder {
    public Headers.Builder headers = new Headers.Builder();
    private final Request.Builder builder = new Request.Builder();

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder method(String method, Body body) {
        builder.method(method, body == null ? null : body.body);
        return this;
    }

    public HttpRequest build() {
        // Headers are copied in only here and replace any set on the request builder, so later
        // changes to headers do not reach requests already built.
        return new HttpRequest(builder.headers(headers.build()).build());
    }
}
