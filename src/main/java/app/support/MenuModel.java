package app.support;

/** One level of a cascading popup menu; scheduleDispatch uses it as the Handler token. */
public class MenuModel {
    public boolean open = true;

    public void close() {
        open = false;
    }

    public void openSubMenu(MenuEntry entry) {
        if (entry.subMenu != null) {
            entry.subMenu.open = true;
        }
    }
}
