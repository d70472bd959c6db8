// Stand-in for the UMP SDK's ConsentRequestParameters (R8 name): under-age flag, app id, debug settings.
package config;

public final class ConfigHolder {
    public boolean flag;
    public String tag;
    public Object settings;
}
