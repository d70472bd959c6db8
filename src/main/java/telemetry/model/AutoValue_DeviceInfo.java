/*
 * Immutable snapshot of device readings: battery level and velocity, proximity, orientation,
 * memory use and disk use. It has value semantics, so equals compares every field, hashCode mixes
 * them in declaration order, and toString labels the snapshot Device.
 */
package telemetry.model;

public final class AutoValue_DeviceInfo extends DeviceInfo {
    /**
     * The only nullable field. equals treats two nulls as equal, and hashCode hashes null as 0.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public AutoValue_DeviceInfo(
            Double batteryLevel,
            int batteryVelocity,
            boolean proximityOn,
            int orientation,
            long ramUsed,
            long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceInfo) {
            AutoValue_DeviceInfo other = (AutoValue_DeviceInfo) o;
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ,
            // unlike ==.
            return (batteryLevel == null ? other.batteryLevel == null : batteryLevel.equals(other.batteryLevel))
                    && batteryVelocity == other.batteryVelocity
                    && proximityOn == other.proximityOn
                    && orientation == other.orientation
                    && ramUsed == other.ramUsed
                    && diskUsed == other.diskUsed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double batteryLevel = this.batteryLevel;
        int h = (((((batteryLevel == null ? 0 : batteryLevel.hashCode()) ^ 0xf4243) * 1000003 ^ batteryVelocity)
                * 1000003 ^ (proximityOn ? 1231 : 1237)) * 1000003 ^ orientation) * 1000003;
        long ramUsed = this.ramUsed;
        long diskUsed = this.diskUsed;
        // Each long folds its high 32 bits into the low ones; for example, ramUsed of 0x100000002
        // gives 2 ^ 1 = 3. The fold for ramUsed is multiplied by 1000003 once more before the fold
        // for diskUsed is XORed in.
        return (h ^ (int) (ramUsed ^ ramUsed >>> 32)) * 1000003 ^ (int) (diskUsed ^ diskUsed >>> 32);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Device{batteryLevel=").append(batteryLevel)
                .append(", batteryVelocity=").append(batteryVelocity).append(", proximityOn=").append(proximityOn)
                .append(", orientation=").append(orientation).append(", ramUsed=").append(ramUsed)
                .append(", diskUsed=").append(diskUsed).append("}").toString();
    }
}
