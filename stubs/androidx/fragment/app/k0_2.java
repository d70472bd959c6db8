// Stand-in for the fragment library's internal FragmentManager: launched IntentSender requests and the fragment store.
package androidx.fragment.app;

import java.util.ArrayDeque;

import fragment.FragmentStore;

public class k0_2 {
    public final ArrayDeque<h0_2> C = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();

    /** Dispatches low memory to the active fragments. */
    public void L() {
        for (t_2 fragment : c.active.values()) {
            fragment.onLowMemory();
        }
    }
}
