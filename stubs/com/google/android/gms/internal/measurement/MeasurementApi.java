// Stand-in for Firebase measurement's service interface.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface MeasurementApi {
    void registerOnMeasurementEventListener(f1_2 listener) throws RemoteException;
}
