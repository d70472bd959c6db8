// Stand-in for Firebase measurement's component that owns a logger.
package analytics;

public interface LoggingComponent {
    Logger getLogger();
}
