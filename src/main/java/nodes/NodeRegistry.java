package nodes;

import java.util.ArrayList;
import java.util.List;

// The loaded nodes (core.NodeLists.list is this list).
public final class NodeRegistry {
    public static final List nodes = new ArrayList();

    private NodeRegistry() {
    }
}
