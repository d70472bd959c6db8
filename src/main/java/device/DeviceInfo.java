package device;

// What the app knows of the device and its user, filled at start.
public final class DeviceInfo {
    public static String locale = "";
    public static String versionName = "";
    public static String userId = "";
    public static boolean newDevice;
    public static String trackingFlag = "";
    public static String advertisingId = "";
    public static String networkOperator = "";

    private DeviceInfo() {}
}
