package device;

/**
 * The device's current advertising id (set by AdInfoTask; null until then).
 */
public final class DeviceIds {
    public static String current() {
        return DeviceInfo.advertisingId;
    }
}
