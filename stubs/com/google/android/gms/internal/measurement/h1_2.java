// Stand-in for Firebase measurement's client: log tag, registered listeners, the service once bound, the dynamite thread.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import measurement.EventListener;

public class h1_2 {
    public final String a;
    public final List<Pair<EventListener, f1_2>> e = new ArrayList<>();
    public volatile MeasurementApi i;
    final List<Runnable> waiting = new ArrayList<>();
    private final ExecutorService dynamite = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dynamite");
        t.setDaemon(true);
        return t;
    });

    public h1_2(String tag) {
        this.a = tag;
    }

    /** Runs the task on the dynamite thread. */
    public void f(Runnable task) {
        dynamite.execute(task);
    }

    /** The service is bound: tasks that waited for it run on the dynamite thread. */
    public void setService(MeasurementApi service) {
        synchronized (waiting) {
            i = service;
            for (Runnable task : waiting) {
                f(task);
            }
            waiting.clear();
        }
    }
}
