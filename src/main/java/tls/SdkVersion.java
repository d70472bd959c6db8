package tls;

/** Which adapter a static {@code version} belongs to (0 Bouncy Castle, 1 Conscrypt). */
public final class SdkVersion {
    public final int kind;
    public final int value;

    public SdkVersion(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }
}
