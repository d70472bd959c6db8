/*
 * Immutable rollout assignment that keeps the rollout and variant ids in a nested RolloutVariant
 * and adds a parameter key, a value and a template version. equals, hashCode and toString cover
 * all four fields.
 */
package telemetry.model;

public final class AutoValue_RolloutAssignment extends RolloutAssignment {
    /**
     * Compared with its own equals, so two assignments match when their nested ids match, not when
     * they share the same object.
     */
    public final RolloutVariant rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public AutoValue_RolloutAssignment(
            RolloutVariant rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutAssignment) {
            AutoValue_RolloutAssignment other = (AutoValue_RolloutAssignment) o;
            return rolloutVariant.equals(other.rolloutVariant)
                    && parameterKey.equals(other.parameterKey)
                    && parameterValue.equals(other.parameterValue)
                    && templateVersion == other.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The nested variant's hash is the first term of the 1000003 chain. Every reference field
        // must be non-null, because each one is dereferenced here.
        int h = (((rolloutVariant.hashCode() ^ 0xf4243) * 1000003 ^ parameterKey.hashCode()) * 1000003
                ^ parameterValue.hashCode()) * 1000003;
        long templateVersion = this.templateVersion;
        // With templateVersion 3 the fold leaves 3, because the high half is 0.
        return h ^ (int) (templateVersion ^ templateVersion >>> 32);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RolloutAssignment{rolloutVariant=").append(rolloutVariant)
                .append(", parameterKey=").append(parameterKey).append(", parameterValue=").append(parameterValue)
                .append(", templateVersion=").append(templateVersion).append("}").toString();
    }
}
