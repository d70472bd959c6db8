package call;

import net.Client;

import okhttp3.Call;
import okhttp3.Callback;

import request.HttpRequest;

// Adapter: an OkHttp call of a request on a client (the flag is OkHttp's web-socket flag, always false here).
public final class NetCall {
    private final Call call;

    public NetCall(Client client, HttpRequest request, boolean forWebSocket) {
        call = client.client.newCall(request.request);
    }

    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }
}
