/*
 * Immutable value holding one rollout assignment: rollout and variant ids, parameter key and
 * value, and template version. equals, hashCode and toString all cover every field.
 */
package rollout.encoding;

/**
 * Value class for a rollout assignment.
 */
public final class RolloutAssignmentEntry extends RolloutEncoderConfig {

  public final String rolloutId;

  public final String variantId;

  public final String parameterKey;

  public final String parameterValue;

  public final long templateVersion;

  public RolloutAssignmentEntry(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // All four strings must be non-null, because equals and hashCode call methods on them.
    if (o instanceof RolloutEncoderConfig) {
      RolloutAssignmentEntry other = (RolloutAssignmentEntry) o;
      return rolloutId.equals(other.rolloutId)
          && variantId.equals(other.variantId)
          && parameterKey.equals(other.parameterKey)
          && parameterValue.equals(other.parameterValue)
          && templateVersion == other.templateVersion;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The fields are mixed in declaration order: the first hash is XORed with 0xf4243 (which is
    // 1000003), the result is multiplied by 1000003 between fields, and each later hash is XORed
    // in.
    int h = ((((rolloutId.hashCode() ^ 0xf4243) * 1000003 ^ variantId.hashCode()) * 1000003
        ^ parameterKey.hashCode()) * 1000003 ^ parameterValue.hashCode()) * 1000003;
    long templateVersion = this.templateVersion;
    // The long is folded into an int by XORing its high and low halves. For example, a version of
    // (1L << 32) | 5 gives 1 ^ 5 = 4.
    return h ^ (int) (templateVersion >>> 32 ^ templateVersion);
  }

  @Override
  public final String toString() {
    // The printed label is RolloutAssignment, not the class name.
    return new StringBuilder("RolloutAssignment{rolloutId=").append(rolloutId)
        .append(", variantId=").append(variantId).append(", parameterKey=").append(parameterKey)
        .append(", parameterValue=").append(parameterValue).append(", templateVersion=")
        .append(templateVersion).append("}").toString();
  }
}
