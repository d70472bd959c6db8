package net;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

// Adapter: the parts of OkHttpClient.Builder the app sets (its interceptors).
public final class ClientBuilder {
    public final List<Interceptor> interceptors = new ArrayList<>();
}
