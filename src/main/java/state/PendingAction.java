package state;

// What the result page must do once: 2 = turn off (show the disconnected page and send CLOSE).
public final class PendingAction {
    public static int code;

    private PendingAction() {
    }
}
