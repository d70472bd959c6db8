package core;

import java.util.ArrayList;
import java.util.List;

import nodes.NodeRegistry;

// The node lists the node page shows; `list` is the one NightBootstrap.loadNodes fills.
public final class NodeLists {
    public static final List listTgAd = new ArrayList();
    public static final List listWsAd = new ArrayList();
    public static final List list = NodeRegistry.nodes;

    private NodeLists() {
    }
}
