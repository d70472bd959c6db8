/*
 * Turns the outcome of an OkHttp call into an analytics report named from the event prefix plus
 * _ok or _fail. The report carries the latency since requestStart and either the HTTP status code
 * or the failure message. Subclasses choose a different prefix through the protected constructor.
 */
package night;

import androidx.annotation.NonNull;

import app.analytics.upload.EventQueue;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import runtime.KeyValue;

// Reports the outcome of the IP POST (night_ip2_ok / night_ip2_fail) with its latency.
public class IpCallback implements Callback {
    private final long requestStart;
    private final String event;

    public IpCallback(long requestStart) {
        this(requestStart, "night_ip2");
    }

    protected IpCallback(long requestStart, String event) {
        this.requestStart = requestStart;
        this.event = event;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Only the status is needed, so the response is closed first to release its connection.
        response.close();
        // Only 2xx codes count as success; for example, a 404 gives night_ip2_fail with code 404.
        EventQueue.enqueueReport(event + (response.isSuccessful() ? "_ok" : "_fail"),
                Arrays.asList(EventQueue.createLatencyEvent(requestStart), new KeyValue("code", response.code())));
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // String.valueOf turns a null exception message into the text "null".
        EventQueue.enqueueReport(event + "_fail",
                Arrays.asList(EventQueue.createLatencyEvent(requestStart), new KeyValue("error", String.valueOf(e.getMessage()))));
    }
}
