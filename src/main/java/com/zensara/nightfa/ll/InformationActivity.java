/*
 * Shows the selected server's location and IP, and launches a LoadOrgTask for that IP in this
 * activity's lifecycle scope. A page-view report is sent once the screen is built.
 * InformationClickListener codes 0, 1 and 2 go to the back icon, the add_time view and the
 * re_button view. Back presses send two reports and go to an interstitial with an ActivityCallback
 * using code 5, while callSuperOnBackPressed gives other code a route to the plain back handling
 * that skips those steps. A native ad is shown in onStart and released in onStop.
 */
package com.zensara.nightfa.ll;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;

import app.analytics.upload.EventQueue;

import app.nightfall.InformationClickListener;

import app.nightfall.LoadOrgTask;

import base.BaseActivity;

import binding.InformationBinding;

import callback.ActivityCallback;

import com.zensara.nightfa.ll.sdg.R;

import app.AppHolder;

import model.ServerEntry;

import model.ServerInfo;

import checks.Checks;

import scopes.LifecycleScopes;

import ui.ViewHelpers;

public final class InformationActivity extends BaseActivity {
    public InformationBinding binding;
    /**
     * Read once at construction from the nightfall.org.url system property, falling back to a
     * built-in default when the property is unset; nothing else in this class reads it.
     */
    public final String serverUrl;

    public InformationActivity() {
        this.serverUrl = System.getProperty("nightfall.org.url", "https://ipinfo.io/");
    }

    // Lets callbacks fall back to the default back handling.
    public static final void callSuperOnBackPressed(InformationActivity activity) {
        // Goes through the private superOnBackPressed because super cannot be named from a static
        // method; calling onBackPressed instead would send the reports and request the
        // interstitial again.
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        EventQueue.enqueueReport("night_sever_page_back", null);
        // The second report carries a latency event for the current time, turned into parameters
        // by Checks.toParams.
        EventQueue.enqueueReport("night_sever_page_back_time", Checks.toParams(EventQueue.createLatencyEvent(System.currentTimeMillis())));
        AdManager adController = AdManager.INSTANCE;
        // super.onBackPressed is not called here; an ActivityCallback with code 5 is handed to
        // showInterstitial together with the server-back key.
        adController.showInterstitial(this, AdManager.serverBackKey, "f_sever_fan", new ActivityCallback(5, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_information, null, false);
        // viewId tracks the ID being looked up, so the exception at the end names the first view
        // that is missing.
        int viewId = R.id.add_time;
        LinearLayout linearLayout = (LinearLayout) ViewHelpers.findChildViewById(viewInflate, R.id.add_time);
        if (linearLayout != null) {
            viewId = R.id.address;
            TextView textView = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.address);
            if (textView != null) {
                viewId = R.id.infall;
                FrameLayout frameLayout = (FrameLayout) ViewHelpers.findChildViewById(viewInflate, R.id.infall);
                if (frameLayout != null) {
                    viewId = R.id.location;
                    TextView textView2 = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.location);
                    if (textView2 != null) {
                        viewId = R.id.lsp;
                        TextView textView3 = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.lsp);
                        if (textView3 != null) {
                            viewId = R.id.on_back;
                            ImageView imageView = (ImageView) ViewHelpers.findChildViewById(viewInflate, R.id.on_back);
                            if (imageView != null) {
                                viewId = R.id.re_button;
                                FrameLayout frameLayout2 = (FrameLayout) ViewHelpers.findChildViewById(viewInflate, R.id.re_button);
                                if (frameLayout2 != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) viewInflate;
                                    this.binding = new InformationBinding(linearLayout2, linearLayout, textView, frameLayout, textView2, textView3, imageView, frameLayout2);
                                    setContentView(linearLayout2);
                                    InformationBinding viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    // One outer try covers all listener and text setup: a throw
                                    // goes to Checks.createFailure, its result is dropped, and the
                                    // rest of the block is skipped, yet the page-view report still
                                    // goes out.
                                    try {
                                        viewBinding.onBack.setOnClickListener(new InformationClickListener(this, 0));
                                        ServerEntry serverEntry = AppHolder.selectedServer();
                                        if (serverEntry != null) {
                                            ServerInfo serverInfo = serverEntry.info;
                                            if (serverInfo != null) {
                                                viewBinding.location.setText(serverInfo.location);
                                                viewBinding.address.setText(serverInfo.ip);
                                                String str = serverInfo.ip;
                                                // The inner try keeps a failed launch from skipping
                                                // the add_time and re_button listeners below it.
                                                try {
                                                    // Launched only when server info exists, with the
                                                    // same IP string that was just displayed.
                                                    LifecycleScopes.of(this).launch(new LoadOrgTask(this, str));
                                                } catch (Throwable th) {
                                                    Checks.createFailure(th);
                                                }
                                            }
                                        }
                                        viewBinding.addTime.setOnClickListener(new InformationClickListener(this, 1));
                                        viewBinding.reButton.setOnClickListener(new InformationClickListener(this, 2));
                                    } catch (Throwable th2) {
                                        Checks.createFailure(th2);
                                    }
                                    // Sent on every successful onCreate, even when the try block
                                    // above failed partway.
                                    EventQueue.enqueueReport("night_sever_page", null);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns viewId into a readable
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Always uses the fixed server key and placement, whatever the VPN state.
        showNativeAd(AdManager.serverNativeKey, "y_y_server");
    }

    @Override
    public final void onStop() {
        super.onStop();
        releaseNativeAd();
    }

    /**
     * Target of callSuperOnBackPressed; it runs the base back handling directly.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
