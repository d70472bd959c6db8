package app.ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Calls zza() on the client if the latch is not counted down within the timeout.
public final class AdIdWatchdog extends Thread {
    public final long timeoutMillis;
    public final WeakReference clientRef;
    public final CountDownLatch latch;
    public boolean finished;

    public AdIdWatchdog(AdvertisingIdClient client, long timeoutMillis) {
        // Held weakly so this thread never keeps the client alive; a collected client skips zza().
        this.clientRef = new WeakReference(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.finished = false;
        // Started last, after every field above is assigned.
        this.start();
    }

    @Override
    public final void run() {
        try {
            // Counted down in time: return without calling zza().
            if(latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) return;
            AdvertisingIdClient client = (AdvertisingIdClient)clientRef.get();
            if(client != null) {
                client.zza();
                finished = true;
            }
        } catch(InterruptedException e) {
            // An interrupt is handled like a timeout.
            AdvertisingIdClient client = (AdvertisingIdClient)clientRef.get();
            if(client != null) {
                client.zza();
                finished = true;
            }
        }
    }
}
