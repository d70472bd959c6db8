// Stand-in for the Play services API client's connection-failure listener.
package connection;

import com.google.android.gms.common.ConnectionResult;

public interface FailureForwarder {
    void onConnectionError(ConnectionResult connectionResult);
}
