package rewarding;

// Whether the rewarding spinner (PromptDialog type 3) is up.
public final class RewardingState {
    public static boolean showing;
}
