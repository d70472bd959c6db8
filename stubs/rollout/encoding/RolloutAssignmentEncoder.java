// Stand-in for Crashlytics' generated encoder of a rollout assignment: writes its five fields.
package rollout.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder<RolloutEncoderConfig> {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    private static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    private static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
    private static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
    private static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
    private static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

    private RolloutAssignmentEncoder() {
    }

    @Override
    public void encode(RolloutEncoderConfig value, ObjectEncoderContext context) throws IOException {
        // Writes rolloutId and variantId as top-level fields, unlike the Crashlytics encoder,
        // which nests them under rolloutVariant.
        RolloutAssignmentEntry entry = (RolloutAssignmentEntry) value;
        context.add(ROLLOUT_ID, entry.rolloutId);
        context.add(VARIANT_ID, entry.variantId);
        context.add(PARAMETER_KEY, entry.parameterKey);
        context.add(PARAMETER_VALUE, entry.parameterValue);
        context.add(TEMPLATE_VERSION, entry.templateVersion);
    }
}
