/*
 * Builds a real OkHttpClient from the app's builder, adding each collected interceptor in list
 * order and leaving every other setting at OkHttp's default.
 */
package net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

// Adapter: an OkHttpClient built from a ClientBuilder.
public final class Client {
    public final OkHttpClient client;

    public Client(ClientBuilder builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.interceptors) {
            real.addInterceptor(interceptor);
        }
        client = real.build();
    }
}
