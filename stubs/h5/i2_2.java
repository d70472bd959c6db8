// Stand-in for the Mobile Ads SDK's MediaContent.
package h5;

public final class i2_2 {
    public final Object media;

    public i2_2(Object media) {
        this.media = media;
    }
}
