/*
 * Shows the share settings layout, gives the back, cy and re views ShareClickListeners with tags 0
 * to 2, and reports a page view.
 */
package com.zensara.nightfa.ll;

import android.os.Bundle;

import com.zensara.nightfa.ll.sdg.R;

import androidx.appcompat.app.AppCompatActivity;

import ui.ShareClickListener;

import app.analytics.upload.EventQueue;

public final class ShareActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        findViewById(R.id.on_back).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(R.id.cy).setOnClickListener(new ShareClickListener(this, 1));
        findViewById(R.id.re).setOnClickListener(new ShareClickListener(this, 2));
        EventQueue.enqueueReport("set_night_page", null);
    }
}
