// Stand-in for the Play services client's connection-failure callback.
package gms;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionReportCallbacks {
    void onConnectionFailed(ConnectionResult connectionResult);
}
