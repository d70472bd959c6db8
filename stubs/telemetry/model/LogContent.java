// Stand-in for the Crashlytics report model base LogContent: the AutoValue class holds every field.
package telemetry.model;

public abstract class LogContent {
}
