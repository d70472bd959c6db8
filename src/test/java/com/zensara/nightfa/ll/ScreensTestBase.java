/*
 * Base class for Robolectric screen tests. It resets static app state before each test and tears
 * down every activity a test opened. Subclasses launch activities through open, which records each
 * controller so closeScreens can destroy those still alive and then drain the main looper. The
 * node list is rebuilt as Paris (priority 1) then Tokyo (priority 2), and Tokyo is also kept in a
 * field for assertions. next and target report which activity the app last asked to start.
 */
package com.zensara.nightfa.ll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import core.NodeInfo;
import core.NodeLists;
import nodes.NightNode;
import proxy.ServiceConnector;
import state.PendingAction;

// Shared set-up for the screen tests: no ads fill, one known node, a stopped connector.
public abstract class ScreensTestBase {
    /**
     * Controllers returned by open, kept so teardown can reach every activity a test launched.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    protected NightNode tokyo;

    @Before
    public void setUpScreens() throws Exception {
        app.TestApp.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("standin_ads", 0).edit().putBoolean("fill", false).commit();
        // These are static fields that survive from one test to the next in the same process, so
        // each one is reset here.
        ServiceConnector.state = ServiceConnector.STOPPED;
        PendingAction.code = 0;
        NodeInfo.current = null;
        // Cleared before adding, so nodes from an earlier test never leak in; Paris goes in first,
        // which leaves Tokyo at index 1.
        NodeLists.list.clear();
        tokyo = node("Tokyo", "203.0.113.7", 2);
        NodeLists.list.add(node("Paris", "198.51.100.4", 1));
        NodeLists.list.add(tokyo);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Only activities the test has not already destroyed itself are taken through pause,
            // stop and destroy.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Runs work that the lifecycle calls above posted to the main looper, so none of it
        // carries into the next test.
        idle();
    }

    protected static NightNode node(String name, String address, int priority) {
        NightNode n = new NightNode();
        n.name = name;
        n.address = address;
        n.priority = priority;
        return n;
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() drives the new activity through create, start, post-create, resume and visible
        // before returning.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent next() {
        // Removes and returns the next intent the application queued; null when nothing more was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String target(Intent intent) {
        // Works only for explicit intents: an intent with no component makes getComponent() return
        // null and this line throw.
        return intent.getComponent().getClassName();
    }
}
