package core;

// A server node (nodes.NightNode is the same node under the loader's name).
public class NodeInfo {
    public static NodeInfo current;
    public String name;
    public String address;
    public String password;
    public int priority;

    // The chosen node, else (auto) the listed node with the highest priority, else none.
    public static NodeInfo chosen() {
        NodeInfo best = current;
        if (best == null) {
            for (Object node : NodeLists.list) {
                if (best == null || ((NodeInfo) node).priority > best.priority) {
                    best = (NodeInfo) node;
                }
            }
        }
        return best;
    }
}
