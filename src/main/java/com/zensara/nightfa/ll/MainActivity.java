/*
 * Splash screen that records whether this is the first creation in the process or a later one,
 * logs a matching launch event, then submits a startup task to the executor of a shared config
 * registry. The task receives the activity, an empty config holder and two callback objects built
 * from the same references. Once that work is under way, runWhenResumed posts callbacks to the
 * main thread and navigateNext closes the splash.
 */
package com.zensara.nightfa.ll;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.analytics.upload.EventQueue;

import base.BaseActivity;

import com.zensara.nightfa.ll.sdg.R;

import config.ConfigHolder;

import app.nightfall.MainStartTask;

import executor.TaskExecutor;

import startup.StartupHost;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import app.nightfall.UnitLambda;

import shared.ComponentRegistry;
import shared.ConfigProvider;
import shared.ConfigRegistry;

import task.RunnableTask;

public final class MainActivity extends BaseActivity {
   /**
    * Read at construction and again in onCreate to choose between the cold and warm launch event;
    * nothing in this class assigns it.
    */
   public static boolean coldLaunch = true;
   public boolean fromColdLaunch;
   public long startTime;

   public MainActivity() {
      this.fromColdLaunch = coldLaunch;
      this.startTime = System.currentTimeMillis();
   }

   @Override
   public final void onBackPressed() {
      // Back presses go to a shared lambda and the default handling is never called, so back does
      // not close the splash by itself.
      UnitLambda.instance.invoke();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Read again because the static may have changed between construction and onCreate.
      this.fromColdLaunch = coldLaunch;
      // Content is laid out behind the status and navigation bars, which stay visible.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      this.setContentView(R.layout.activity_main);
      this.startTime = System.currentTimeMillis();
      String eventName;
      if (this.fromColdLaunch) {
         eventName = "night_len_star";
      } else {
         eventName = "night_re_star";
      }

      // For example, fromColdLaunch true logs night_len_star and false logs night_re_star, with no
      // parameters.
      EventQueue.logEvent(eventName, (Bundle)null);
      StartupHost refs = new StartupHost();
      refs.owner = this;
      refs.activity = this;
      ConfigRegistry registry = (ConfigRegistry)((ConfigProvider)ComponentRegistry.from(this).provider).provide();
      ConfigHolder holder = new ConfigHolder();
      holder.flag = false;
      holder.tag = null;
      holder.settings = null;
      MainStartTask callback = new MainStartTask(refs, this);
      MainStartTask errorCallback = new MainStartTask(refs, this);
      // The flag is set under the registry's own lock before the task is submitted, so readers
      // holding that lock see it set.
      synchronized(registry.lock) {
         registry.requested = true;
      }

      TaskExecutor taskExecutor = registry.executor;
      RunnableTask task = new RunnableTask(taskExecutor, this, holder, callback, errorCallback, 3);
      ((Executor)taskExecutor.delegate).execute(task);
   }

   // Hands cb to the main thread after the current work (the ad loads); the callback itself waits for RESUMED.
   public final void runWhenResumed(Function0 cb) {
      new Handler(Looper.getMainLooper()).post(cb::invoke);
   }

   // Leaves the splash: to the home screen, or just back when it was opened on return from background.
   public final void navigateNext() {
      // Returns early when the activity is already finishing, so a second call cannot start the
      // home screen again.
      if (isFinishing()) {
         return;
      }
      if (!getIntent().getBooleanExtra("falling", false)) {
         startActivity(new Intent(this, NightActivity.class));
      }
      // Finishing happens in both branches, so the splash never stays on the back stack.
      finish();
   }
}
