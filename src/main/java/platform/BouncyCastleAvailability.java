package platform;

import okhttp3.internal.platform.BouncyCastlePlatform;

/** OkHttp's check that the Bouncy Castle JSSE provider is on the class path. */
public final class BouncyCastleAvailability {
    public static final BouncyCastlePlatform.Companion companion = BouncyCastlePlatform.Companion;

    private BouncyCastleAvailability() {
    }
}
