package components;

/** A handle on a component. */
public class ComponentHandle {
    public final Component component;

    public ComponentHandle(Component component) {
        this.component = component;
    }
}
