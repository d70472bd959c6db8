// Stand-in for the Crashlytics report model base DeviceInfo: the AutoValue class holds every field.
package telemetry.model;

public abstract class DeviceInfo {
}
