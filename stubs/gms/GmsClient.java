// Stand-in for the Play services base client: keeps its scopes and records each service request.
package gms;

import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class GmsClient {
    public ConnectionFailedListener failedListener;
    public final List<Set<Scope>> requests = new ArrayList<>();
    private final Set<Scope> scopes;

    public GmsClient(Set<Scope> scopes, ConnectionFailedListener failedListener) {
        this.scopes = Collections.unmodifiableSet(scopes);
        this.failedListener = failedListener;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    /**
     * Only logs and records; the real client sends a GetServiceRequest to the service.
     */
    public void requestService(Object accountAccessor, Set<Scope> scopes) {
        Log.d("GmsClient", "Service requested with scopes " + scopes);
        requests.add(scopes);
    }
}
