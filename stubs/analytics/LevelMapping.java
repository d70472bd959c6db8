// Stand-in for Firebase measurement's log-level table: 1-based priority to 1 debug, 2 error, 3 warn, 4 verbose, 5 info.
package analytics;

public final class LevelMapping {
    public static final int[] levels = {1, 2, 3, 4, 5};

    private LevelMapping() {
    }
}
