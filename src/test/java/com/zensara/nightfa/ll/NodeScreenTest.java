/*
 * Checks the node picker, which shows one row per entry of NodeLists.list and sets
 * NodeInfo.current before sending the user home to connect. The tests expect the list to start
 * with two nodes, Paris first and tokyo second.
 */
package com.zensara.nightfa.ll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensara.nightfa.ll.sdg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.NodeInfo;
import core.NodeLists;

@RunWith(RobolectricTestRunner.class)
public class NodeScreenTest extends ScreensTestBase {

    @Test
    public void listsTheNodesAndARowConnectsOnItsNode() {
        NodeActivity page = open(NodeActivity.class, null).get();
        ViewGroup rows = page.findViewById(R.id.nll);
        assertEquals(2, rows.getChildCount());
        assertEquals("Paris", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Tapping the second row selects tokyo and starts home with a reFa extra.
        rows.getChildAt(1).performClick();
        assertSame(tokyo, NodeInfo.current);
        Intent co = next();
        assertEquals(NightActivity.class.getName(), target(co));
        assertEquals("reFa", co.getStringExtra("reFa"));
    }

    @Test
    public void autoRowDropsTheChoiceAndPicksTheHighestPriority() {
        // A node is preselected so the test can show that the auto row clears the choice.
        // NodeInfo.chosen() then falls back to tokyo, and home is started on the "co" route.
        NodeInfo.current = (NodeInfo) NodeLists.list.get(0);
        NodeActivity page = open(NodeActivity.class, null).get();
        page.findViewById(R.id.auto).performClick();
        assertNull(NodeInfo.current);
        assertSame(tokyo, NodeInfo.chosen());
        assertEquals("co", next().getStringExtra("co"));
    }

    @Test
    public void emptyListShowsOneDefaultRowAndBackCloses() {
        // An emptied list still renders a single default row.
        NodeLists.list.clear();
        NodeActivity page = open(NodeActivity.class, null).get();
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.nll)).getChildCount());
        page.findViewById(R.id.on_back).performClick();
        idle();
        assertTrue(page.isFinishing());
    }
}
