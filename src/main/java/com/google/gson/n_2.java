package com.google.gson;

// Adapter: Gson under its R8 name; a(Class, String) is fromJson with the arguments swapped.
public final class n_2 {
    private final Gson gson = new Gson();

    public Object a(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
