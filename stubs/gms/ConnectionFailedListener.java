// Stand-in for the Play services client's failure listener.
package gms;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionError(ConnectionResult connectionResult);
}
