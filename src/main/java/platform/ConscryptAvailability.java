package platform;

import okhttp3.internal.platform.ConscryptPlatform;

/** OkHttp's check that Conscrypt (2.1 or later, with its native library) can be used. */
public final class ConscryptAvailability {
    public static final boolean supported = ConscryptPlatform.Companion.isSupported();

    private ConscryptAvailability() {
    }
}
