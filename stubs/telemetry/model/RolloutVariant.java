// Stand-in for the Crashlytics report model base RolloutVariant: the AutoValue class holds every field.
package telemetry.model;

public abstract class RolloutVariant {
}
