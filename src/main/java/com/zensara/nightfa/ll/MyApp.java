/*
 * Sets up process-wide state before any activity runs. It stores shared preferences and the app
 * holder, moves the config database and a legacy rules file, recopies bundled acl assets whenever
 * the package's lastUpdateTime differs from the stored one, and on API 26+ creates four
 * notification channels. The rest of startup is left to a StartupObserver registered on the
 * process lifecycle. A static low-memory flag and a close timer (remainingTime plus timerJob,
 * restarted by scheduleRefresh) are the shared state. Checked exceptions from onCreate are
 * rethrown unchecked.
 */
package com.zensara.nightfa.ll;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.UserManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.AppHolder;
import app.ChannelFactory;

import async.AppScope;
import async.Cancellable;
import async.LaunchedJob;

import boot.DirectBoot;

import com.zensara.nightfa.ll.sdg.R;

import app.nightfall.CloseTimerTask;

import data.KeyValueDao;

import factory.ActivityIntentFactory;

import files.AclFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import log.LogStub;

import model.KeyValuePair;

import prefs.PrefsHolder;

import reflect.ClassRef;
import reflect.ClassRefs;

import settings.ConfigStore;
import settings.PairStore;

import support.Lang;

import text.Encodings;

import textio.TextFiles;

import util.Helpers;

public final class MyApp extends Application {
   /** onLowMemory sets it to true and attachBaseContext clears it. */
   public static boolean lowMemory;
   public static MyApp instance;
   public static long launchTime;
   /**
    * Reset to 1800 each time scheduleRefresh runs, just before a new timer job is launched.
    */
   public long remainingTime;
   /**
    * Kept so scheduleRefresh can cancel the previous job first, leaving at most one job started by
    * that method.
    */
   public LaunchedJob timerJob;

   static {
      // Class-load time; onCreate overwrites it with the time the application is created.
      launchTime = System.currentTimeMillis();
   }

   @Override
   public final void attachBaseContext(Context context) {
      super.attachBaseContext(context);
      boolean flag = lowMemory;
      if (flag) {
         // With flag true, flag ^ true is false, so this only clears the flag.
         lowMemory = flag ^ true;
      }

   }

   @Override
   public final void onLowMemory() {
      super.onLowMemory();
      lowMemory = true;
   }

   @Override
   public final void onCreate() {
      try {
         super.onCreate();
         // Published first so code that runs later, including StartupObserver, can reach the
         // application through the static.
         instance = this;
         launchTime = System.currentTimeMillis();
         SharedPreferences sharedPreferences = getSharedPreferences("keys", Context.MODE_PRIVATE);
         PrefsHolder.keys = sharedPreferences;
         ClassRef activityClass = ClassRefs.of(NightActivity.class);
         AppHolder.app = this;
         AppHolder.activityFactory = new ActivityIntentFactory(2, activityClass);
         // The database is moved before the config store is read further down.
         AppHolder.storageContext().moveDatabaseFrom(this, "config.db");

         // Move user rules from the old location into the rules folder
         File legacyRules = new File(getNoBackupFilesDir(), "custom-rules-user".concat(".acl"));
         // Only runs while the old file can be read; it is deleted after copying, so the move
         // happens once.
         if (legacyRules.canRead()) {
            File target = AclFiles.fileFor("custom-rules-user");
            Charset charset = Encodings.UTF8;
            InputStreamReader reader = new InputStreamReader(new FileInputStream(legacyRules), charset);
            String text;
            try {
               text = Lang.readText(reader);
            } catch (Throwable e) {
               // Acts like try-with-resources: the reader is closed on both paths, with the
               // pending exception passed along when reading failed.
               Helpers.closeFinally(reader, e);
               throw e;
            }
            Helpers.closeFinally(reader, null);
            // The text is written to the new location before the source is deleted, so a failed
            // write leaves the legacy file for the next start.
            TextFiles.writeText(target, text);
            legacyRules.delete();
         }

         // The direct boot update runs only when direct boot is supported and the user has
         // unlocked the device.
         if (ConfigStore.directBootAware() && ((UserManager)AppHolder.userManager.getValue()).isUserUnlocked()) {
            DirectBoot.instance.update();
         }

         PairStore store = ConfigStore.publicStore;
         KeyValuePair stored = ((KeyValueDao)store.dao).get("assetUpdateTime");
         Long storedTime;
         if (stored != null) {
            storedTime = stored.getLong();
         } else {
            storedTime = null;
         }

         // Copy the bundled ACL files again after the app was installed or updated
         if ((storedTime != null ? storedTime.longValue() : -1L) != ((PackageInfo)AppHolder.packageInfo.getValue()).lastUpdateTime) {
            AssetManager assets = getAssets();
            boolean copied = true;
            try {
               // Every file under the acl asset folder is written under the same name into the
               // no-backup files directory, replacing any older copy.
               String[] names = assets.list("acl");
               for (String name : names) {
                  InputStream input = assets.open("acl/" + name);
                  try {
                     FileOutputStream output = new FileOutputStream(new File(AppHolder.storageContext().getNoBackupFilesDir(), name));
                     try {
                        Lang.copyTo(input, output);
                     } catch (Throwable e) {
                        Helpers.closeFinally(output, e);
                        throw e;
                     }
                     Helpers.closeFinally(output, null);
                  } catch (Throwable e) {
                     Helpers.closeFinally(input, e);
                     throw e;
                  }
                  Helpers.closeFinally(input, null);
               }
            } catch (IOException e) {
               LogStub.report();
               copied = false;
            }

            // A failed copy leaves the time unstored, so the next start copies again.
            if (copied) {
               PairStore updateStore = ConfigStore.publicStore;
               long lastUpdateTime = ((PackageInfo)AppHolder.packageInfo.getValue()).lastUpdateTime;
               KeyValuePair pair = new KeyValuePair();
               pair.key = "assetUpdateTime";
               pair.valueType = 4;
               // The time is stored as 8 bytes from ByteBuffer, which is big-endian by default.
               pair.value = ByteBuffer.allocate(8).putLong(lastUpdateTime).array();
               ((KeyValueDao)updateStore.dao).put(pair);
               // Listeners of the store are told this key changed.
               updateStore.notifyChanged("assetUpdateTime");
            }
         }

         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 26) {
            NotificationManager manager = AppHolder.notificationManager();
            NotificationChannel[] channels = new NotificationChannel[4];
            ChannelFactory.prepare();
            // Passes 1 on API 28 and later and 2 on API 26 and 27.
            channels[0] = ChannelFactory.vpnChannel(AppHolder.appContext().getText(R.string.service_vpn), sdk >= 28 ? 1 : 2);
            ChannelFactory.prepare();
            channels[1] = ChannelFactory.proxyChannel(AppHolder.appContext().getText(R.string.service_proxy));
            ChannelFactory.prepare();
            channels[2] = ChannelFactory.transproxyChannel(AppHolder.appContext().getText(R.string.service_transproxy));
            ChannelFactory.prepare();
            channels[3] = ChannelFactory.subscriptionChannel(AppHolder.appContext().getText(R.string.service_subscription));
            // All four channels are created in a single call, then updateChannels runs on the same
            // manager.
            manager.createNotificationChannels(Lang.listOf(channels));
            ChannelFactory.updateChannels(AppHolder.notificationManager());
         }

         // The rest of startup runs in StartupObserver once that callback fires.
         ProcessLifecycleOwner.get().getLifecycle().addObserver(new StartupObserver(this));
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword is there only so the catch block ends the
         // method.
         throw rethrow(thrown);
      }
   }

   public final void scheduleRefresh() {
      Cancellable job = this.timerJob;
      if (job != null) {
         // The previous job is cancelled before the timer is reset and a new job is launched.
         job.cancel(null);
      }

      this.remainingTime = 1800L;
      // The new CloseTimerTask runs in the application-wide scope, and its job is stored for the
      // next cancel.
      this.timerJob = Lang.launch(AppScope.instance, null, new CloseTimerTask(this), 3);
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged even
      // when it is checked.
      throw (T) thrown;
   }
}
