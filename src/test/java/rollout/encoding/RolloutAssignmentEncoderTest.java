/*
 * Checks that the encoder writes a RolloutAssignmentEntry as a JSON object holding its five fields
 * in a fixed order, with the template version written as a number.
 */
package rollout.encoding;

import static org.junit.Assert.assertEquals;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import org.junit.Test;

public class RolloutAssignmentEncoderTest {
    @Test
    public void encodesTheFiveFieldsAsJson() {
        // Constructor order matches the JSON order: rollout id, variant id, parameter key,
        // parameter value, template version.
        RolloutAssignmentEntry entry = new RolloutAssignmentEntry("r1", "v1", "key", "val", 7L);
        String json = new JsonDataEncoderBuilder()
                .registerEncoder(RolloutAssignmentEntry.class, RolloutAssignmentEncoder.INSTANCE)
                .build().encode(entry);
        assertEquals("{\"rolloutId\":\"r1\",\"variantId\":\"v1\",\"parameterKey\":\"key\",\"parameterValue\":\"val\",\"templateVersion\":7}", json);
    }
}
