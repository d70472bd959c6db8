package app.support;

/** Hover task: closes the next open level, then opens the hovered entry's submenu if it is enabled. */
public final class DispatchTask implements Runnable {
    private final TaggedDelegate owner;
    private final PendingCall next;
    private final MenuEntry entry;
    private final MenuModel menu;
    private final int kind;

    public DispatchTask(TaggedDelegate owner, PendingCall next, MenuEntry entry, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.entry = entry;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.token.close();
        }
        if (entry.enabled) {
            menu.openSubMenu(entry);
        }
    }
}
