// Stand-in for the Mobile Ads SDK's client registry, here only its flag store.
package client;

import com.google.android.gms.internal.ads.di;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(di flag) {
            return flag.j();
        }
    }
}
