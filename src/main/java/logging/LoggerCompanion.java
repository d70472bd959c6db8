package logging;

/**
 * The companion of events.EventLogger (read, never used).
 */
public final class LoggerCompanion {
}
