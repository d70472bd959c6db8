// Stand-in for the UMP SDK's provider of the consent information (R8 name).
package shared;

public final class ConfigProvider {
    private final ConfigRegistry registry = new ConfigRegistry();

    public Object provide() {
        return registry;
    }
}
