// Stand-in for the Mobile Ads SDK's client factory holder.
package h5;

public final class n_2 {
    public static final n_2 f = new n_2();
    public Object b;
}
