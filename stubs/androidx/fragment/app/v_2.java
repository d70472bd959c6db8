// Stand-in for the fragment library's internal FragmentHostCallback: owns the host's fragment manager.
package androidx.fragment.app;

public class v_2 {
    public final k0_2 d = new k0_2();
}
