// Stand-in for the Crashlytics report model base Frame: the AutoValue class holds every field.
package telemetry.model;

public abstract class Frame {
}
