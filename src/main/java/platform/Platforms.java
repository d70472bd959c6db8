package platform;

/** The platform singleton the adapters read; it holds no state. */
public final class Platforms {
    public static final Platforms INSTANCE = new Platforms();

    private Platforms() {
    }
}
