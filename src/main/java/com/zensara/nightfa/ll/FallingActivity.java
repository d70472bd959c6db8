/*
 * Shows a background image rotating back and forth while ServiceConnector.connect runs with a
 * ConnectionCallback built from this activity and its binding. onCreate inflates and checks three
 * views, starts an endless rotation animator, reads the reFa extra into isReconnect and then calls
 * connect. onDestroy undoes these steps: it drops the callback, cancels the animation and
 * disconnects the connector before calling super. A result launcher is registered at construction
 * with a ResultHandler.
 */
package com.zensara.nightfa.ll;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.nightfall.ConnectionCallback;

import app.net.ResultContract;

import base.BaseActivity;

import binding.FallingBinding;

import com.zensara.nightfa.ll.sdg.R;

import handlers.ResultHandler;

import proxy.ServiceConnector;

import result.ResultLauncher;

import checks.Checks;

import text.Strings;

import ui.ViewHelpers;

public final class FallingActivity extends BaseActivity {
    public FallingBinding binding;
    public ObjectAnimator rotationAnimator;
    /**
     * Set only after connect returns in onCreate; onDestroy requires it and goes to
     * Checks.throwUninitialized if onCreate stopped earlier.
     */
    public ServiceConnector shadowsocksConnection;
    /**
     * Kept so onDestroy can drop it first; it is the same object passed to connect.
     */
    public ConnectionCallback serviceCallback;
    /**
     * Set at construction and overwritten in onCreate once the layout is in place.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * True when the reFa extra is present and Strings.isBlank does not report it blank; false when
     * the extra is missing.
     */
    public boolean isReconnect;
    public final ResultLauncher resultLauncher;

    public FallingActivity() {
        ResultContract contract = new ResultContract();
        // Registered in the constructor, before onCreate runs; results go to a ResultHandler built
        // with code 20 and this activity.
        this.resultLauncher = registerForResult(new ResultHandler(20, this), contract);
    }

    /**
     * Empty override: back presses are ignored while this screen is showing.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_falling, null, false);
        int viewId = R.id.bg;
        ImageView imageView = (ImageView) ViewHelpers.findChildViewById(viewInflate, R.id.bg);
        if (imageView != null) {
            viewId = R.id.icon;
            ImageView imageView2 = (ImageView) ViewHelpers.findChildViewById(viewInflate, R.id.icon);
            if (imageView2 != null) {
                viewId = R.id.text;
                TextView textView = (TextView) ViewHelpers.findChildViewById(viewInflate, R.id.text);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    this.binding = new FallingBinding(constraintLayout, imageView, imageView2, textView);
                    setContentView(constraintLayout);
                    if (this.binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    this.startTime = System.currentTimeMillis();
                    FallingBinding viewBinding = this.binding;
                    if (viewBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Rotates from 16 to 376 degrees, which is one full 360-degree turn starting
                    // at a 16-degree tilt.
                    ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat((ImageView) viewBinding.bg, "rotation", 16.0f, 376.0f);
                    Checks.checkNotNullExpressionValue(objectAnimatorOfFloat, "ofFloat(...)");
                    this.rotationAnimator = objectAnimatorOfFloat;
                    // -1 is ValueAnimator.INFINITE, and the 2 passed to setRepeatMode below is
                    // ValueAnimator.REVERSE, so the image swings forward and back at 800 ms per
                    // direction until onDestroy cancels it.
                    objectAnimatorOfFloat.setRepeatCount(-1);
                    ObjectAnimator objectAnimator = this.rotationAnimator;
                    if (objectAnimator == null) {
                        Checks.throwUninitialized("aanima");
                        throw null;
                    }
                    objectAnimator.setRepeatMode(2);
                    ObjectAnimator objectAnimator2 = this.rotationAnimator;
                    if (objectAnimator2 == null) {
                        Checks.throwUninitialized("aanima");
                        throw null;
                    }
                    objectAnimator2.setDuration(800L);
                    ObjectAnimator objectAnimator3 = this.rotationAnimator;
                    if (objectAnimator3 == null) {
                        Checks.throwUninitialized("aanima");
                        throw null;
                    }
                    objectAnimator3.start();
                    String stringExtra = getIntent().getStringExtra("reFa");
                    this.isReconnect = !(stringExtra == null || Strings.isBlank(stringExtra));
                    ServiceConnector connector = new ServiceConnector();
                    FallingBinding viewBinding2 = this.binding;
                    if (viewBinding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // The connector is stored only after connect returns, so a throw from connect
                    // leaves shadowsocksConnection null.
                    ConnectionCallback callback = new ConnectionCallback(this, viewBinding2);
                    this.serviceCallback = callback;
                    connector.connect(this, callback);
                    this.shadowsocksConnection = connector;
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        // The callback is dropped before the disconnect, so this activity no longer holds it while
        // the connection is torn down.
        this.serviceCallback = null;
        // Null-checked because onCreate may have thrown before the animator was created.
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
        }
        ServiceConnector connector = this.shadowsocksConnection;
        if (connector != null) {
            // Disconnects with this activity, the same one connect received, before
            // super.onDestroy runs.
            connector.disconnect(this);
        } else {
            Checks.throwUninitialized("shadowsocksConnection");
            throw null;
        }
        super.onDestroy();
    }
}
