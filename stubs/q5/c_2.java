// Stand-in for the Mobile Ads SDK's NativeAd.
package q5;

public abstract class c_2 {
}
