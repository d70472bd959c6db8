/*
 * Shows the connection result screen, choosing a connected or disconnected layout from VpnState
 * and the one-shot PendingAction.code, and filling in the selected server's location and IP from
 * AppHolder.selectedServer. onCreate inflates the layout and checks every view, wires five click
 * listeners, picks the layout and records that choice in the connected field. onStart then reads
 * the field to pick the native ad key, and onStop releases the ad. Back presses send page-back
 * reports and hand the key, placement and an ActivityCallback to an interstitial instead of
 * calling super. PendingAction.code is cleared at the end of each successful onCreate.
 */
package com.zensara.nightfa.ll;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;

import app.analytics.upload.EventQueue;

import app.nightfall.ConnectionClickListener;

import base.BaseActivity;

import binding.ConnectionBinding;

import callback.ActivityCallback;

import com.zensara.nightfa.ll.sdg.R;

import app.AppHolder;

import model.ServerEntry;

import model.ServerInfo;

import checks.Checks;

import state.PendingAction;

import ui.ViewHelpers;

import vpn.VpnState;

public final class ConnectionActivity extends BaseActivity {
    /**
     * Built once in onCreate after all thirteen child views are found; if a lookup fails it stays
     * null, and the null checks below call Checks.throwUninitialized and then throw.
     */
    public ConnectionBinding binding;
    /**
     * Records which layout onCreate showed: false whenever the VPN was down or the disconnected
     * layout was forced. onStart reads it to choose the native ad key and placement, and nothing
     * here updates it after onCreate.
     */
    public boolean connected;

    @Override
    public final void onBackPressed() {
        // Each report re-reads VpnState.isConnected() rather than the connected field, so after a
        // forced disconnected layout (pending code 2) with the VPN still up, the connect-page
        // names are reported.
        EventQueue.enqueueReport(VpnState.isConnected() ? "night_connect_page_back" : "night_disconnect_page_back", null);
        // The second report carries a latency event built from the current time and turned into
        // parameters by Checks.toParams.
        EventQueue.enqueueReport(VpnState.isConnected() ? "night_connect_page_back_time" : "night_disconnect_page_back_time", Checks.toParams(EventQueue.createLatencyEvent(System.currentTimeMillis())));
        AdManager adController = AdManager.INSTANCE;
        String str = VpnState.isConnected() ? AdManager.connectBackKey : AdManager.disconnectBackKey;
        String str2 = VpnState.isConnected() ? "f_lian_fan" : "f_duan_fan";
        // This override never calls super.onBackPressed; the key, placement and an
        // ActivityCallback with code 4 all go to showInterstitial, which is left to decide what
        // follows.
        adController.showInterstitial(this, str, str2, new ActivityCallback(4, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_connection, null, false);
        // viewId is set to each ID just before its lookup, so when a lookup returns null the
        // exception at the end names that view. For example, a layout without R.id.location leaves
        // viewId at R.id.location, and the message reports that resource name.
        int viewId = R.id.add_time;
        LinearLayout linearLayout = (LinearLayout) ViewHelpers.findChildViewById(viewInflate, R.id.add_time);
        if (linearLayout != null) {
            viewId = R.id.address;
            TextView textView = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.address);
            if (textView != null) {
                viewId = R.id.con_view;
                FrameLayout frameLayout = (FrameLayout) ViewHelpers.findChildViewById(viewInflate, R.id.con_view);
                if (frameLayout != null) {
                    viewId = R.id.dis_view;
                    FrameLayout frameLayout2 = (FrameLayout) ViewHelpers.findChildViewById(viewInflate, R.id.dis_view);
                    if (frameLayout2 != null) {
                        viewId = R.id.header_title;
                        TextView textView2 = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.header_title);
                        if (textView2 != null) {
                            viewId = R.id.header_title1;
                            TextView textView3 = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.header_title1);
                            if (textView3 != null) {
                                viewId = R.id.infall;
                                FrameLayout frameLayout3 = (FrameLayout) ViewHelpers.findChildViewById(viewInflate, R.id.infall);
                                if (frameLayout3 != null) {
                                    viewId = R.id.information;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewHelpers.findChildViewById(viewInflate, R.id.information);
                                    if (linearLayout2 != null) {
                                        viewId = R.id.information_details;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewHelpers.findChildViewById(viewInflate, R.id.information_details);
                                        if (linearLayout3 != null) {
                                            viewId = R.id.location;
                                            TextView textView4 = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.location);
                                            if (textView4 != null) {
                                                viewId = R.id.on_back;
                                                ImageView imageView = (ImageView) ViewHelpers.findChildViewById(viewInflate, R.id.on_back);
                                                if (imageView != null) {
                                                    viewId = R.id.re;
                                                    FrameLayout frameLayout4 = (FrameLayout) ViewHelpers.findChildViewById(viewInflate, R.id.re);
                                                    if (frameLayout4 != null) {
                                                        viewId = R.id.re_button;
                                                        FrameLayout frameLayout5 = (FrameLayout) ViewHelpers.findChildViewById(viewInflate, R.id.re_button);
                                                        if (frameLayout5 != null) {
                                                            // The inflated root itself is the LinearLayout that
                                                            // becomes the binding's root and is passed to
                                                            // setContentView.
                                                            LinearLayout linearLayout4 = (LinearLayout) viewInflate;
                                                            this.binding = new ConnectionBinding(linearLayout4, linearLayout, textView, frameLayout, frameLayout2, textView2, textView3, frameLayout3, linearLayout2, linearLayout3, textView4, imageView, frameLayout4, frameLayout5);
                                                            setContentView(linearLayout4);
                                                            ConnectionBinding viewBinding = this.binding;
                                                            // The binding was assigned just above, so this check
                                                            // passes on this path.
                                                            if (viewBinding == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            // Any throw during listener setup goes to
                                                            // Checks.createFailure and its result is dropped, so
                                                            // onCreate still fills in the server info and picks
                                                            // a layout; listeners after the failing one stay
                                                            // unset. Each ConnectionClickListener gets this
                                                            // activity and a distinct code from 0 to 4, one per
                                                            // view.
                                                            try {
                                                                viewBinding.onBack.setOnClickListener(new ConnectionClickListener(this, 0));
                                                                viewBinding.re.setOnClickListener(new ConnectionClickListener(this, 1));
                                                                viewBinding.reButton.setOnClickListener(new ConnectionClickListener(this, 2));
                                                                viewBinding.addTime.setOnClickListener(new ConnectionClickListener(this, 3));
                                                                viewBinding.information.setOnClickListener(new ConnectionClickListener(this, 4));
                                                            } catch (Throwable th) {
                                                                Checks.createFailure(th);
                                                            }
                                                            ConnectionBinding viewBinding2 = this.binding;
                                                            if (viewBinding2 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            // Location and IP are shown only when a server is
                                                            // selected and it has info; otherwise both text
                                                            // views keep whatever the layout defines.
                                                            ServerEntry serverEntry = AppHolder.selectedServer();
                                                            if (serverEntry != null) {
                                                                ServerInfo serverInfo = serverEntry.info;
                                                                if (serverInfo != null) {
                                                                    viewBinding2.location.setText(serverInfo.location);
                                                                    viewBinding2.address.setText(serverInfo.ip);
                                                                }
                                                            }
                                                            // A pending code of 2 forces the disconnected layout
                                                            // even while the VPN reports connected. The two
                                                            // branches set opposite values on the same six views.
                                                            if (!VpnState.isConnected() || PendingAction.code == 2) {
                                                                if (PendingAction.code == 2) {
                                                                    // setPackage limits the close broadcast to receivers
                                                                    // in this app's own package. Trace: the VPN reports
                                                                    // connected and the code is 2, so the condition
                                                                    // holds, the broadcast goes out, the disconnected
                                                                    // views show and connected becomes false.
                                                                    AppHolder.appContext().sendBroadcast(new Intent("com.github.shadowsocks.CLOSE").setPackage(AppHolder.appContext().getPackageName()));
                                                                }
                                                                viewBinding2.headerTitle.setVisibility(View.GONE);
                                                                viewBinding2.headerTitle1.setVisibility(View.VISIBLE);
                                                                viewBinding2.conView.setVisibility(View.GONE);
                                                                viewBinding2.disView.setVisibility(View.VISIBLE);
                                                                viewBinding2.reButton.setVisibility(View.VISIBLE);
                                                                viewBinding2.addTime.setVisibility(View.GONE);
                                                                // Page-view report matching the layout just shown;
                                                                // the connected branch sends night_connect_page
                                                                // instead.
                                                                EventQueue.enqueueReport("night_disconnect_page", null);
                                                                this.connected = false;
                                                            } else {
                                                                viewBinding2.headerTitle.setVisibility(View.VISIBLE);
                                                                viewBinding2.headerTitle1.setVisibility(View.GONE);
                                                                viewBinding2.conView.setVisibility(View.VISIBLE);
                                                                viewBinding2.disView.setVisibility(View.GONE);
                                                                viewBinding2.reButton.setVisibility(View.GONE);
                                                                viewBinding2.addTime.setVisibility(View.VISIBLE);
                                                                EventQueue.enqueueReport("night_connect_page", null);
                                                                this.connected = true;
                                                            }
                                                            // Cleared on every successful onCreate, so a pending
                                                            // code of 2 forces the disconnected layout and the
                                                            // close broadcast only once. A later recreation
                                                            // follows VpnState alone unless the code is set
                                                            // again.
                                                            PendingAction.code = 0;
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored viewId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Uses the connected field set in onCreate, not the live VPN state, to choose between the
        // connect and disconnect native ad keys and placements.
        showNativeAd(this.connected ? AdManager.connectNativeKey : AdManager.disconnectNativeKey, this.connected ? "y_y_lian" : "y_y_duan");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with showNativeAd in onStart, so every start shows an ad and every stop releases
        // it.
        releaseNativeAd();
    }
}
