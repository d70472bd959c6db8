// Stand-in for the Crashlytics report model base RolloutAssignment: the AutoValue class holds every field.
package telemetry.model;

public abstract class RolloutAssignment {
}
