package startup;

import com.zensara.nightfa.ll.MainActivity;

// The splash that asked for consent, handed to its consent callbacks.
public final class StartupHost {
    public MainActivity owner;
    public MainActivity activity;
}
