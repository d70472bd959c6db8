/*
 * Drives the main screen. onCreate inflates the layout, checks each required child view and builds
 * a NightBinding, wires seven click handlers, prepares a looping alpha animator, and connects a
 * ServiceConnector with a ConnectionListener kept in a static field. toggleConnection goes through
 * VpnState: when connected it asks through a dialog, otherwise it connects to NodeInfo.current.
 * onNewIntent reacts to three independent intent extras, which can open FallingActivity, reward or
 * prompt for a connection, or show a connect overlay. The static listener is shared with the
 * lifecycle methods: onStart restarts its status check, onStop cancels it through
 * stopConnectionCheck, and onDestroy clears it before disconnecting.
 */
package com.zensara.nightfa.ll;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensara.nightfa.ll.sdg.R;

import proxy.ServiceConnector;

import app.nightfall.OpenHomeTask;
import ui.ConnectionListener;
import app.nightfall.NightClickListener;

import ui.dialogs.AutoDialog;
import ui.dialogs.PromptDialog;
import ui.dialogs.RewardDialog;

import base.BaseActivity;
import binding.NightBinding;
import core.NodeInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import app.net.ResultContract;

import app.analytics.upload.EventQueue;

import scopes.LifecycleScopes;

import ui.ViewHelpers;

import ads.AdManager;

import vpn.VpnState;

import checks.Checks;

import contract.ResultContractFactory;

/**
 * showDialog and registerForResult are not defined in this class and come from BaseActivity or its
 * ancestors.
 */
public final class NightActivity extends BaseActivity {

    /**
     * Set to true only when onNewIntent starts FallingActivity; onCreate and onStop reset it to
     * false.
     */
    public boolean launchedFalling;
    /**
     * Created and connected near the end of onCreate; onDestroy needs it set before it can
     * disconnect.
     */
    public ServiceConnector shadowsocksConnection;
    /**
     * Animates the alpha of startFg through 0.6, 1.0 and 0.9 without end, reversing each pass;
     * onDestroy cancels it.
     */
    public ObjectAnimator aanima;
    /**
     * Filled in onCreate. Every method that reads it checks for null first and goes to
     * Checks.throwUninitialized otherwise, so calling them before onCreate fails.
     */
    public NightBinding binding;

    /**
     * Static, so one listener is shared by all instances: each onCreate replaces it, onDestroy
     * sets it to null, and onStart and stopConnectionCheck skip their work while it is null.
     */
    public static ConnectionListener connectionListener = null;

    public NightActivity() {
        // The result contract is registered at construction time, before any lifecycle callback
        // runs; this ResultContract instance is passed in and not kept in a field.
        ResultContract vpnResultContract = new ResultContract();
        registerForResult(new ResultContractFactory(28), vpnResultContract);
    }

    // Formats a number of seconds as HH:mm:ss.
    public static String formatDuration(long seconds) {
        // Splits the seconds into parts and recombines them into the same total, e.g. 3725 gives
        // secs 5, minutes 2, hours 1 and total 3725.
        long secs = seconds % 60;
        long minutes = (seconds % 3600) / 60;
        long hours = seconds / 3600;
        // HH is an hour of the day, so results wrap past 24 hours: 3725 seconds gives 01:02:05,
        // but 90061 seconds (25 h 1 min 1 s) gives 01:01:01.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // UTC keeps the device time zone from shifting the formatted value away from the raw
        // duration.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long total = (minutes * 60) + (hours * 60 * 60) + secs;
        String format = simpleDateFormat.format(Long.valueOf(total * 1000));
        Checks.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Hides the connect overlay (bg, pointBg and pointIcon). The close event is reported only when
     * bg was visible, so calling this on an already hidden overlay reports nothing.
     */
    public final void hideConnectViews() {
        NightBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        View view = binding.bg;
        if (view.getVisibility() == View.VISIBLE) {
            EventQueue.enqueueReport("tc_connect_close", null);
        }
        binding.pointBg.setVisibility(View.GONE);
        binding.pointIcon.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    public final void toggleConnection() {
        NightBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Visibility is checked before hideConnectViews because that call sets bg to GONE; when
        // the overlay was open, both click_tc_connect_yes and tc_connect_close are reported.
        if (binding.bg.getVisibility() == View.VISIBLE) {
            EventQueue.enqueueReport("click_tc_connect_yes", null);
        }
        hideConnectViews();
        boolean connected = VpnState.isConnected();
        // While connected, a PromptDialog of kind 2 is shown instead of disconnecting directly,
        // and the method returns before the connect path.
        if (connected) {
            showDialog(new PromptDialog(this, 2));
            EventQueue.enqueueReport("click_disconnection", null);
            EventQueue.enqueueReport("tc_disconnection_page", null);
            return;
        }
        // Not connected: connects to NodeInfo.current with false as the second argument, unlike
        // the true passed from the share path in onNewIntent, and reports the click with kind n1.
        VpnState.connect(this, false, NodeInfo.current);
        EventQueue.enqueueReport("click_connection", Checks.toParams(EventQueue.createKindEvent("n1")));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lets content draw behind the status bar and asks for a light navigation bar with dark
        // icons.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // Clears a static flag on MainActivity each time this screen is created.
        MainActivity.coldLaunch = false;
        // Inflated without a parent so the root can be used directly as the content view; it is
        // cast to FrameLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_night, (ViewGroup) null, false);
        // id always holds the view being looked up, so if a lookup returns null, the exception
        // after the nested checks names that view's resource.
        int id = R.id.add_time;
        LinearLayout linearLayout = (LinearLayout) ViewHelpers.findChildViewById(inflate, R.id.add_time);
        if (linearLayout != null) {
            id = R.id.auto_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewHelpers.findChildViewById(inflate, R.id.auto_layout);
            if (linearLayout2 != null) {
                id = R.id.bg;
                View bg = ViewHelpers.findChildViewById(inflate, R.id.bg);
                if (bg != null) {
                    id = R.id.image;
                    ImageView imageView = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.image);
                    if (imageView != null) {
                        id = R.id.infall;
                        FrameLayout frameLayout = (FrameLayout) ViewHelpers.findChildViewById(inflate, R.id.infall);
                        if (frameLayout != null) {
                            id = R.id.information;
                            LinearLayout linearLayout3 = (LinearLayout) ViewHelpers.findChildViewById(inflate, R.id.information);
                            if (linearLayout3 != null) {
                                id = R.id.log;
                                TextView textView = (TextView) ViewHelpers.findChildViewById(inflate, R.id.log);
                                if (textView != null) {
                                    id = R.id.point_bg;
                                    ImageView imageView2 = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.point_bg);
                                    if (imageView2 != null) {
                                        id = R.id.point_icon;
                                        ImageView imageView3 = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.point_icon);
                                        if (imageView3 != null) {
                                            id = R.id.share;
                                            ImageView imageView4 = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.share);
                                            if (imageView4 != null) {
                                                id = R.id.start_fg;
                                                ImageView imageView5 = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.start_fg);
                                                if (imageView5 != null) {
                                                    id = R.id.status;
                                                    ImageView imageView6 = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.status);
                                                    if (imageView6 != null) {
                                                        id = R.id.text;
                                                        ImageView imageView7 = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.text);
                                                        if (imageView7 != null) {
                                                            id = R.id.time;
                                                            TextView textView2 = (TextView) ViewHelpers.findChildViewById(inflate, R.id.time);
                                                            if (textView2 != null) {
                                                                id = R.id.top_fg;
                                                                ImageView imageView8 = (ImageView) ViewHelpers.findChildViewById(inflate, R.id.top_fg);
                                                                if (imageView8 != null) {
                                                                    // The sixteen views go in layout order, and the
                                                                    // binding is built only after every lookup
                                                                    // succeeded.
                                                                    this.binding = new NightBinding((FrameLayout) inflate, linearLayout, linearLayout2, bg, imageView, frameLayout, linearLayout3, textView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, textView2, imageView8);
                                                                    setContentView(inflate);
                                                                    NightBinding binding = this.binding;
                                                                    if (binding == null) {
                                                                        Checks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // A failure while attaching listeners goes to Checks.createFailure
                                                                    // and setup continues, so the animator and
                                                                    // connection are still created.
                                                                    try {
                                                                        // Each listener gets this activity and an integer
                                                                        // tag from 1 to 7; tag 0 is attached to the overlay
                                                                        // later, in onNewIntent.
                                                                        binding.image.setOnClickListener(new NightClickListener(this, 1));
                                                                        binding.share.setOnClickListener(new NightClickListener(this, 2));
                                                                        binding.autoLayout.setOnClickListener(new NightClickListener(this, 3));
                                                                        binding.addTime.setOnClickListener(new NightClickListener(this, 4));
                                                                        binding.information.setOnClickListener(new NightClickListener(this, 5));
                                                                        binding.pointIcon.setOnClickListener(new NightClickListener(this, 6));
                                                                        binding.status.setOnClickListener(new NightClickListener(this, 7));
                                                                    } catch (Throwable error) {
                                                                        Checks.createFailure(error);
                                                                    }
                                                                    // Animates the alpha property of startFg through the
                                                                    // keyframes 0.6, 1.0 and 0.9.
                                                                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding.startFg, "alpha", 0.6f, 1.0f, 0.9f);
                                                                    Checks.checkNotNullExpressionValue(ofFloat, "ofFloat(...)");
                                                                    this.aanima = ofFloat;
                                                                    // -1 is ValueAnimator.INFINITE and repeat mode 2 is
                                                                    // REVERSE, so each 1200 ms pass plays forwards and
                                                                    // then backwards, without end.
                                                                    ofFloat.setRepeatCount(-1);
                                                                    ObjectAnimator objectAnimator = this.aanima;
                                                                    if (objectAnimator == null) {
                                                                        Checks.throwUninitialized("aanima");
                                                                        throw null;
                                                                    }
                                                                    objectAnimator.setRepeatMode(2);
                                                                    ObjectAnimator objectAnimator2 = this.aanima;
                                                                    if (objectAnimator2 == null) {
                                                                        Checks.throwUninitialized("aanima");
                                                                        throw null;
                                                                    }
                                                                    objectAnimator2.setDuration(1200L);
                                                                    // Kept in a local until connect has been called,
                                                                    // then stored in the field that onDestroy reads.
                                                                    ServiceConnector shadowsocksConnection = new ServiceConnector();
                                                                    NightBinding binding2 = this.binding;
                                                                    if (binding2 == null) {
                                                                        Checks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // Each new instance replaces the static listener; it
                                                                    // must be assigned before it is passed to
                                                                    // shadowsocksConnection.connect.
                                                                    connectionListener = new ConnectionListener(this, binding2);
                                                                    shadowsocksConnection.connect(this, connectionListener);
                                                                    this.shadowsocksConnection = shadowsocksConnection;
                                                                    // Reset so a freshly created screen starts without
                                                                    // the FallingActivity flag.
                                                                    this.launchedFalling = false;
                                                                    // The AutoDialog appears only when not connected and
                                                                    // the needAuto preference is false or absent.
                                                                    if (!VpnState.isConnected() && !AdManager.prefs().getBoolean("needAuto", false)) showDialog(new AutoDialog(this));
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
            }
        }
        // Reached when any required view is missing; getResourceName turns the last recorded id
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Rejects a null intent before passing it to super.onNewIntent.
        Checks.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Three independent checks follow, and one intent can trigger more than one of them.
        String stringExtra = intent.getStringExtra("co");
        // A non-blank co extra opens FallingActivity and sets launchedFalling; reFa is forwarded
        // as a fixed marker only when its own value is non-blank.
        if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
            String stringExtra2 = intent.getStringExtra("reFa");
            boolean hasReFa = (stringExtra2 == null || StringsKt.isBlank(stringExtra2)) ? false : true;
            this.launchedFalling = true;
            Intent intent2 = new Intent(this, (Class<?>) FallingActivity.class);
            if (hasReFa) {
                intent2.putExtra("reFa", "reFa");
            }
            startActivity(intent2);
        }
        // The share string resource serves both as the bundle extra name and as the boolean key
        // inside that bundle; the branch runs only when that flag is true.
        String string = getString(R.string.share);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        Bundle bundleExtra = intent.getBundleExtra(string);
        if (bundleExtra != null && bundleExtra.getBoolean(string, false)) {
            // Connected: reward dialog of kind 1. Not connected: connect at once with true and
            // report kind n4 when needAuto is set, otherwise ask through a prompt dialog of kind
            // 1.
            boolean connected = VpnState.isConnected();
            if (connected) {
                showDialog(new RewardDialog(this, 1));
            } else {
                if (AdManager.prefs().getBoolean("needAuto", false)) {
                    VpnState.connect(this, true, NodeInfo.current);
                    EventQueue.enqueueReport("click_connection", Checks.toParams(EventQueue.createKindEvent("n4")));
                } else {
                    showDialog(new PromptDialog(this, 1));
                }
            }
        }
        // Same pattern, keyed by the bypass_apps string; it returns early when the flag is absent
        // or false, or when already connected.
        String string2 = getString(R.string.bypass_apps);
        Checks.checkNotNullExpressionValue(string2, "getString(...)");
        Bundle bundleExtra2 = intent.getBundleExtra(string2);
        if (bundleExtra2 == null || !bundleExtra2.getBoolean(string2, false)) {
            return;
        }
        boolean connectedNow = VpnState.isConnected();
        if (connectedNow) {
            return;
        }
        NightBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Shows the connect overlay and makes bg clickable with tag 0; hideConnectViews later
        // hides it and reports the close.
        EventQueue.enqueueReport("tc_connect_page", null);
        binding.pointBg.setVisibility(View.VISIBLE);
        binding.pointIcon.setVisibility(View.VISIBLE);
        View view = binding.bg;
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new NightClickListener(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reported on every start, not only on the first launch.
        EventQueue.enqueueReport("night_int_page", null);
        // OpenHomeTask runs in the activity's lifecycle scope, only while it is at least started.
        LifecycleScopes.of(this).launchWhenStarted(new OpenHomeTask(this));
        if (connectionListener != null) {
            connectionListener.onServiceConnected(); // restarts the status check that onStop stopped
        }
    }

    @Override
    public final void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so back does not destroy
        // this activity.
        moveTaskToBack(true);
    }

    @Override
    public final void onDestroy() {
        // Cleared first so onStart and stopConnectionCheck no longer reach the listener of a
        // destroyed screen.
        connectionListener = null;
        if (aanima != null) {
            aanima.cancel();
        }
        // The field is assigned only near the end of onCreate, so the disconnect branch depends on
        // onCreate having got that far.
        ServiceConnector shadowsocksConnection = this.shadowsocksConnection;
        if (shadowsocksConnection != null) {
            shadowsocksConnection.disconnect(this);
            super.onDestroy();
        } else {
            Checks.throwUninitialized("shadowsocksConnection");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the listener's status job, which onStart restarts through onServiceConnected.
        stopConnectionCheck();
        this.launchedFalling = false;
    }

    // Opens the server page.
    public final void openServers() {
        startActivity(new Intent(this, InformationActivity.class));
    }

    // Cancels the status task the connection listener started.
    public final void stopConnectionCheck() {
        // Both checks are needed: the listener is null after onDestroy, and its job may not exist
        // yet; cancel is given a null cause.
        if (connectionListener != null && connectionListener.job != null) {
            connectionListener.job.cancel(null);
        }
    }
}
