package rollout.encoding;

import com.google.firebase.encoders.config.EncoderConfig;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * Base of {@link RolloutAssignmentEntry}; registers the same encoder for this class and for it.
 */
public abstract class RolloutEncoderConfig {
  public static final int version;

  static {
    // Runs once, on first initialization of this class. The base type and RolloutAssignmentEntry
    // get the same encoder instance, so both declared types encode identically.
    version = 0;
    EncoderConfig<?> builder = new JsonDataEncoderBuilder();
    Class<RolloutEncoderConfig> type = RolloutEncoderConfig.class;
    RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
    builder.registerEncoder(type, encoder);
    builder.registerEncoder(RolloutAssignmentEntry.class, encoder);
  }
}
