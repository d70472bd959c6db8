/*
 * Immutable pair of rollout id and variant id, equal to another pair exactly when both strings
 * match. It is the kind of value held in AutoValue_RolloutAssignment's rolloutVariant field.
 */
package telemetry.model;

public final class AutoValue_RolloutVariant extends RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    public AutoValue_RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutVariant) {
            AutoValue_RolloutVariant other = (AutoValue_RolloutVariant) o;
            // Both ids must be non-null, because equals and hashCode call their methods.
            return rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The rolloutId hash is XORed with 1000003 and multiplied by 1000003, then the variantId
        // hash is XORed in.
        return (rolloutId.hashCode() ^ 0xf4243) * 1000003 ^ variantId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("RolloutVariant{rolloutId=").append(rolloutId)
                .append(", variantId=").append(variantId).append("}").toString();
    }
}
