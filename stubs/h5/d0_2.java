// Stand-in for the Mobile Ads SDK's remote AdLoader.Builder.
package h5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zl;

public final class d0_2 {
    private final l2_2 listeners = new l2_2();

    public d0_2(String unitId) {
        listeners.unitId = unitId;
    }

    public void n4(zl listener) throws RemoteException {
        listeners.loaded = listener;
    }

    public void y0(v2_2 listener) throws RemoteException {
        listeners.events = listener;
    }

    public k2_2 e() throws RemoteException {
        return new k2_2(listeners);
    }
}
