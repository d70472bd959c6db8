// Stand-in for Firebase measurement's config flags: each has a name and a default.
package analytics;

public final class ConfigFlags {
    public static final Flag REFERRER_CACHE_TIME = new Flag("referrer_max_age_ms", 24 * 3600000L);

    private ConfigFlags() {
    }

    public static final class Flag {
        public final String name;
        public final long defaultValue;

        Flag(String name, long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
