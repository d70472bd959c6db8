package night;

// Reports the outcome of the IP GET (night_ip1_ok / night_ip1_fail) with its latency.
public final class IpGetCallback extends IpCallback {
    public IpGetCallback(long requestStart) {
        super(requestStart, "night_ip1");
    }
}
