package rollout.encoding;

import encoders.RolloutEncoderBuilder;

import jsonencoders.AutoValue_CrossProcessRolloutsState_Builder_RolloutsState;

/**
 * Base of {@link RolloutAssignmentEntry}; registers the same encoder for this class and for it.
 */
public abstract class RolloutEncoderConfig {
  public static final int version;

  static {
    // Runs once, on first initialization of this class. The base type and RolloutAssignmentEntry
    // get the same encoder instance, so both declared types encode identically.
    version = 0;
    RolloutEncoderBuilder builder = new AutoValue_CrossProcessRolloutsState_Builder_RolloutsState();
    Class<RolloutEncoderConfig> type = RolloutEncoderConfig.class;
    RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
    builder.registerEncoder(type, encoder);
    builder.registerEncoder(RolloutAssignmentEntry.class, encoder);
  }
}
