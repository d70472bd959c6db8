// Stand-in for the fragment library's internal record of a launched IntentSender request.
package androidx.fragment.app;

public class h0_2 {
    public final String a;
    public final int b;

    public h0_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
