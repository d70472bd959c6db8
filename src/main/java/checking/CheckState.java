package checking;

// Whether the check dialog (PromptDialog type 0) is up.
public final class CheckState {
    public static boolean showing;
}
