// Stand-in for Firebase measurement's listener wrapper: forwards service events to the app's listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import measurement.EventListener;

public class f1_2 {
    public final EventListener listener;

    public f1_2(EventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
