// Stand-in for the UMP SDK's component registry (R8 name): gives the process-wide consent provider.
package shared;

import android.content.Context;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public final ConfigProvider provider = new ConfigProvider();

    private ComponentRegistry() {}

    public static ComponentRegistry from(Context context) {
        return INSTANCE;
    }
}
