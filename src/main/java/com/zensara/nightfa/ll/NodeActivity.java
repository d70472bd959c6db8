/*
 * Builds the server list screen. onCreate inflates the layout and checks three required views. It
 * then adds one row per node, taken from the first non-empty of three NodeLists collections, or
 * from a single default NodeInfo. Each row shows the node name and gets a NodeItemClickListener
 * bound to that node. Back reports two events and shows an ad with an ActivityCallback;
 * callSuperBackPressed gives access to the default back handling, which the override never calls
 * itself.
 */
package com.zensara.nightfa.ll;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zensara.nightfa.ll.sdg.R;

import androidx.appcompat.app.AppCompatActivity;

import ui.NodeClickListener;
import ui.NodeItemClickListener;

import core.NodeInfo;
import core.NodeLists;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import items.AutoItemBinding;

import app.analytics.upload.EventQueue;

import ui.ViewHelpers;

import ads.AdManager;

import layouts.NodeBinding;

import checks.Checks;

import callback.ActivityCallback;

public final class NodeActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate once all required views exist.
     */
    public NodeBinding binding;

    /**
     * Static bridge to super.onBackPressed, which outside code cannot reach through onBackPressed
     * because this class overrides it.
     */
    public static final void callSuperBackPressed(NodeActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        EventQueue.enqueueReport("night_click_list_back", null);
        // The second event carries the current time in milliseconds.
        EventQueue.enqueueReport("night_click_list_back_time", Checks.toParams(EventQueue.createLatencyEvent(System.currentTimeMillis())));
        // Back does not close the screen here; the ad call gets an ActivityCallback of kind 7
        // instead.
        AdManager.INSTANCE.show(this, AdManager.adConfig, "f_list_fan", new ActivityCallback(7, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Collection collection;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_node, (ViewGroup) null, false);
        // id tracks the current lookup so the exception at the end names the first missing view.
        int id = R.id.auto;
        View autoView = ViewHelpers.findChildViewById(inflate, R.id.auto);
        if (autoView != null) {
            // The auto view is an included item, bound with AutoItemBinding before the remaining
            // lookups run.
            AutoItemBinding autoBinding = AutoItemBinding.bind(autoView);
            id = R.id.nll;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewHelpers.findChildViewById(inflate, R.id.nll);
            if (linearLayoutCompat != null) {
                id = R.id.on_back;
                ImageView imageView = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.on_back);
                if (imageView != null) {
                    this.binding = new NodeBinding((LinearLayout) inflate, autoBinding, linearLayoutCompat, imageView);
                    setContentView(inflate);
                    NodeBinding nodeBinding = this.binding;
                    if (nodeBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Any throwable from attaching listeners or building the list goes to
                    // Checks.createFailure, and the page event is still reported afterwards.
                    try {
                        ((ImageView) nodeBinding.onBack).setOnClickListener(new NodeClickListener(this, 0));
                        ((LinearLayout) ((AutoItemBinding) nodeBinding.auto).root).setOnClickListener(new NodeClickListener(this, 1));
                        // Built on every call, even when one of the lists is non-empty.
                        Collection defaultNodes = Collections.singleton(new NodeInfo());
                        Checks.checkNotNullExpressionValue(defaultNodes, "singleton(element)");
                        // Use the first non-empty node list, else a single default node.
                        Collection listTgAd = NodeLists.listTgAd;
                        if (!listTgAd.isEmpty()) {
                            collection = listTgAd;
                        } else {
                            Collection listWsAd = NodeLists.listWsAd;
                            if (!listWsAd.isEmpty()) {
                                collection = listWsAd;
                            } else {
                                Collection list = NodeLists.list;
                                if (!list.isEmpty()) {
                                    collection = list;
                                } else {
                                    collection = defaultNodes;
                                }
                            }
                        }
                        Iterator it = ((Iterable) collection).iterator();
                        Exception exception = null;
                        while (it.hasNext()) {
                            Object next = it.next();
                            // A failing row does not stop the rest. The first exception is kept,
                            // later ones are added to it as suppressed, and it is rethrown after the loop.
                            try {
                                NodeInfo nodeInfo = (NodeInfo) next;
                                // Inflated with nodeList as parent for its layout params but not
                                // attached; addView attaches it once the title and listener are
                                // set.
                                AutoItemBinding itemBinding = AutoItemBinding.bind(getLayoutInflater().inflate(R.layout.nl, (ViewGroup) nodeBinding.nodeList, false));
                                ((TextView) itemBinding.title).setText(nodeInfo.name);
                                ((LinearLayout) itemBinding.root).setOnClickListener(new NodeItemClickListener(this, nodeInfo));
                                ((LinearLayoutCompat) nodeBinding.nodeList).addView((LinearLayout) itemBinding.root);
                            } catch (Exception e) {
                                if (exception == null) {
                                    exception = e;
                                } else {
                                    exception.addSuppressed(e);
                                }
                            }
                        }
                        // Rows added before a failure stay in the list, and the rethrown exception
                        // ends in the catch below.
                        if (exception != null) {
                            throw exception;
                        }
                    } catch (Throwable error) {
                        Checks.createFailure(error);
                    }
                    // Reported once the list is built or its failure has been recorded.
                    EventQueue.enqueueReport("night_list_page", null);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Only caller is callSuperBackPressed, which reaches the default back handling through it.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
