package ads.control;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-placement ad flags: whether its ad is up and whether it was clicked.
 */
public final class AdStates {
    private static final Map<String, Boolean> showing = new HashMap<>();
    private static final Map<String, Boolean> clicked = new HashMap<>();

    public static synchronized void setShowing(String name, boolean state) {
        showing.put(name, state);
    }

    public static synchronized void setClicked(String name, boolean state) {
        clicked.put(name, state);
    }
}
