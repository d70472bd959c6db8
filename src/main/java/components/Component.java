package components;

/** A component in a tree; parent is the one that holds it. */
public class Component {
    public Component parent;
}
