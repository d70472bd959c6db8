/*
 * Tests the equals, hashCode and toString contract of the telemetry value classes and
 * RolloutAssignmentEntry. Equal field values, including null and NaN, must give equal objects with
 * equal hashes. Changing any one of the tested fields, or swapping two fields, must break
 * equality. toString prints each field in declaration order under the type's short name.
 */
package telemetry.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import rollout.encoding.RolloutAssignmentEntry;

public class ValueTypesTest {
    /**
     * Unlike JUnit's assertSame, which is not imported here, this helper checks equality and
     * matching hash codes, not reference identity.
     */
    private static void assertSame(Object a, Object b) {
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void equalFieldsMakeEqualValuesAndHashes() {
        assertSame(new AutoValue_DeviceInfo(null, 1, true, 2, 3L, 4L), new AutoValue_DeviceInfo(null, 1, true, 2, 3L, 4L));
        // NaN is not == to itself, so this passes only if the double field is compared by bits or
        // through Double.equals.
        assertSame(new AutoValue_DeviceInfo(Double.NaN, 1, true, 2, 3L, 4L), new AutoValue_DeviceInfo(Double.NaN, 1, true, 2, 3L, 4L));
        assertSame(new AutoValue_Frame(1L, "s", null, 2L, 3), new AutoValue_Frame(1L, "s", null, 2L, 3));
        // new String gives a distinct but equal string, so the comparison must use equals rather
        // than reference identity.
        assertSame(new AutoValue_LogContent("c"), new AutoValue_LogContent(new String("c")));
        assertSame(new AutoValue_RolloutAssignment(new AutoValue_RolloutVariant("r", "v"), "k", "p", 5L),
                new AutoValue_RolloutAssignment(new AutoValue_RolloutVariant("r", "v"), "k", "p", 5L));
        assertSame(new RolloutAssignmentEntry("r", "v", "k", "p", 5L), new RolloutAssignmentEntry("r", "v", "k", "p", 5L));
    }

    @Test
    public void eachFieldTakesPart() {
        AutoValue_DeviceInfo device = new AutoValue_DeviceInfo(0.5, 1, true, 2, 3L, 4L);
        // null against 0.5 checks that the nullable first field is compared null-safely.
        assertNotEquals(device, new AutoValue_DeviceInfo(null, 1, true, 2, 3L, 4L));
        assertNotEquals(device, new AutoValue_DeviceInfo(0.5, 1, false, 2, 3L, 4L));
        assertNotEquals(device, new AutoValue_DeviceInfo(0.5, 1, true, 2, 3L, 5L));
        AutoValue_Frame frame = new AutoValue_Frame(1L, "s", "f", 2L, 3);
        assertNotEquals(frame, new AutoValue_Frame(1L, "s", null, 2L, 3));
        assertNotEquals(frame, new AutoValue_Frame(1L, "s", "f", 2L, 4));
        // Swapping two fields of the same type must change the hash too, so the hash cannot be an
        // order-free mix such as a sum or XOR of the field hashes.
        assertNotEquals(new AutoValue_RolloutVariant("a", "b"), new AutoValue_RolloutVariant("b", "a"));
        assertNotEquals(new AutoValue_RolloutVariant("a", "b").hashCode(), new AutoValue_RolloutVariant("b", "a").hashCode());
        AutoValue_RolloutVariant variant = new AutoValue_RolloutVariant("r", "v");
        assertNotEquals(new AutoValue_RolloutAssignment(variant, "k", "p", 5L), new AutoValue_RolloutAssignment(variant, "k", "p", 6L));
        assertNotEquals(new RolloutAssignmentEntry("r", "v", "k", "p", 5L), new RolloutAssignmentEntry("r", "v", "k", "q", 5L));
        // Comparing to a plain String must return false rather than throw.
        assertNotEquals(new AutoValue_LogContent("c"), "c");
    }

    @Test
    public void toStringNamesEveryField() {
        // The printed name is the short type name, such as "Device" for AutoValue_DeviceInfo, and
        // null fields print as "null".
        assertEquals("Device{batteryLevel=null, batteryVelocity=1, proximityOn=true, orientation=2, ramUsed=3, diskUsed=4}",
                new AutoValue_DeviceInfo(null, 1, true, 2, 3L, 4L).toString());
        assertEquals("Frame{pc=1, symbol=s, file=null, offset=2, importance=3}", new AutoValue_Frame(1L, "s", null, 2L, 3).toString());
        assertEquals("Log{content=c}", new AutoValue_LogContent("c").toString());
        // A nested value prints with its own toString inside the outer one.
        assertEquals("RolloutAssignment{rolloutVariant=RolloutVariant{rolloutId=r, variantId=v}, parameterKey=k, parameterValue=p, templateVersion=5}",
                new AutoValue_RolloutAssignment(new AutoValue_RolloutVariant("r", "v"), "k", "p", 5L).toString());
        // The entry class flattens the variant's two ids into its own top-level fields.
        assertEquals("RolloutAssignment{rolloutId=r, variantId=v, parameterKey=k, parameterValue=p, templateVersion=5}",
                new RolloutAssignmentEntry("r", "v", "k", "p", 5L).toString());
    }
}
