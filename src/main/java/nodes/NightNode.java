package nodes;

import core.NodeInfo;

// core.NodeInfo under the node loader's name.
public class NightNode extends NodeInfo {
}
