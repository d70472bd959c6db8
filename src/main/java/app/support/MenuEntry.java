package app.support;

/** The hovered menu item: whether it is enabled and the submenu it opens, if any. */
public class MenuEntry {
    public boolean enabled;
    public MenuModel subMenu;

    public MenuEntry(boolean enabled, MenuModel subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }
}
