// Stand-in for Firebase measurement's dynamite-thread task: kind 2 registers a listener wrapper with the service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class i1_2 implements Runnable {
    private final h1_2 client;
    private final f1_2 wrapper;
    private final int kind;

    public i1_2(h1_2 client, f1_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        synchronized (client.waiting) {
            if (client.i == null) {
                client.waiting.add(this);
                return;
            }
        }
        try {
            client.i.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException | RuntimeException e) {
            Log.w(client.a, "Failed to register event listener on the dynamite thread", e);
        }
    }
}
