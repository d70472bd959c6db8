/*
 * Runs the deferred part of application startup when the process lifecycle reports onCreate. In
 * order, it ensures a default cloud app exists, loads remote-config defaults from an XML resource,
 * and writes locale, version and a persistent user id into DeviceInfo. It then starts the
 * attribution SDK and the app's own config, chains a remote-config fetch and activation, and fires
 * a GET and a POST at an IP endpoint. Many steps catch Throwable and fall back to empty strings or
 * failure values, so one failing step does not stop the rest. The only state kept is the
 * application reference.
 */
package com.zensara.nightfa.ll;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.Log;

import app.analytics.upload.EventQueue;
import analytics.EventSettings;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import async.AppScope;
import async.Workers;

import call.NetCall;

import callbacks.ConfigCallback;

import cloud.CloudApp;
import cloud.CloudOptions;

import codec.ConfigDecoder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustInstance;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.zensara.nightfa.ll.sdg.R;
import com.zensara.nightfa.ll.wake.Nightre;

import app.nightfall.AdInfoTask;
import app.nightfall.AppLifecycleCallbacks;
import app.nightfall.ConfigLoadLambda;
import app.nightfall.NightBootstrap;

import device.DeviceInfo;

import exec.DirectExecutor;

import fetch.ConfigContainer;
import fetch.ConfigContainerBuilder;
import fetch.FetchHandler;
import fetch.FetchMetadata;

import http.ContentTypes;
import http.HttpSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import listeners.SuccessForwarder;

import logging.TagLogger;
import logging.TrafficLogger;

import net.Body;
import net.Client;
import net.ClientBuilder;
import net.HeaderSet;
import net.RequestBuilder;

import night.IpCallback;
import night.IpGetCallback;
import night.NightConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rc.ActivateStep;
import remote.RemoteSettings;

import remote.RemoteAccess;

import request.HttpRequest;

import result.Done;
import kotlin.Result.Failure;
import result.Results;

import shared.MainExecutor;

import steps.FetchContinuation;

import support.Lang;

import tasks.TaskThreads;

import text.Strings;

import util.Helpers;

public final class StartupObserver implements DefaultLifecycleObserver {
   public final MyApp app;

   public StartupObserver(MyApp app) {
      this.app = app;
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
      MyApp app = this.app;
      // Checking and initializing under one lock keeps concurrent callers from creating the
      // default instance twice.
      synchronized(CloudApp.LOCK) {
         if (CloudApp.INSTANCES.containsKey("[DEFAULT]")) {
            CloudApp.getInstance();
         } else {
            CloudOptions options = CloudOptions.fromResource(app);
            // Without options from resources, only a warning is logged and startup continues
            // without that instance.
            if (options == null) {
               Log.w("FirebaseApp", "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project.");
            } else {
               CloudApp.initialize(app, options);
            }
         }
      }

      DirectExecutor executor = DirectExecutor.INSTANCE;
      RemoteSettings remoteSettings = RemoteAccess.config();
      Context context = remoteSettings.context;
      HashMap<String, String> defaults = new HashMap<>();

      // Read the remote config defaults from XML
      try {
         Resources resources = context.getResources();
         if (resources == null) {
            Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
         } else {
            XmlPullParser parser = resources.getXml(R.xml.nightfall_default);
            String value = null;
            String tag = null;
            String key = null;
            // The numbers are XmlPullParser event constants: 1 END_DOCUMENT, 2 START_TAG, 3
            // END_TAG, 4 TEXT.
            for(int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
               if (eventType == 2) {
                  // The open tag is remembered so the next text event knows whether it holds a key
                  // or a value.
                  tag = parser.getName();
               } else if (eventType == 3) {
                  if (parser.getName().equals("entry")) {
                     // An entry is kept only when both key and value were seen. For example, an
                     // entry with a key but no value logs a warning and is dropped.
                     if (key != null && value != null) {
                        defaults.put(key, value);
                     } else {
                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                     }

                     // Both are reset after each entry so the next entry cannot inherit a stale
                     // key or value.
                     value = null;
                     key = null;
                  }

                  // Cleared on every end tag, so whitespace text between elements is ignored.
                  tag = null;
               } else if (eventType == 4 && tag != null) {
                  switch(tag) {
                  case "key":
                     key = parser.getText();
                     break;
                  case "value":
                     value = parser.getText();
                     break;
                  default:
                     Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                  }
               }
            }
         }
      } catch (IOException e) {
         Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
      } catch (XmlPullParserException e) {
         Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
      }

      ConfigContainer container;
      try {
         ConfigContainerBuilder containerBuilder = ConfigContainer.newBuilder();
         containerBuilder.configs = new JSONObject(defaults);
         container = containerBuilder.build();
      } catch (JSONException e) {
         Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
         // When the map cannot be converted, completed is called with null and no defaults are
         // stored.
         RemoteAccess.completed(null);
         container = null;
      }

      if (container != null) {
         // Defaults are written to the defaults cache, and callback 23 runs on the direct executor
         // after a successful put.
         remoteSettings.defaultsCache.put(container).onSuccessTask(executor, new ConfigCallback(23));
      }

      System.currentTimeMillis();
      StringBuilder builder = new StringBuilder();
      try {
         Object localeName;
         try {
            Locale locale = Locale.getDefault();
            // For example, language en with country US gives en_US; an empty country gives en_.
            localeName = locale.getLanguage() + "_" + locale.getCountry();
         } catch (Throwable e) {
            localeName = Lang.failure(e);
         }

         // A failed lookup comes back as a Failure and is stored as an empty string; versionName
         // below follows the same rule.
         DeviceInfo.locale = (String)(localeName instanceof Failure ? "" : localeName);
         Object versionName;
         try {
            versionName = MyApp.instance.getPackageManager().getPackageInfo(MyApp.instance.getPackageName(), 0).versionName;
         } catch (Throwable e) {
            versionName = Lang.failure(e);
         }

         DeviceInfo.versionName = (String)(versionName instanceof Failure ? "" : versionName);
      } catch (Throwable e) {
         Lang.failure(e);
      }

      // User id: the saved one, or the Android ID on first start
      String prefsName = MyApp.instance.getString(R.string.proxy);
      SharedPreferences prefs = MyApp.instance.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      Object userId;
      try {
         String savedId = prefs.getString(prefsName, "");
         // A null or empty saved value means no id yet, so the Android ID is used and the device
         // is marked as new.
         if (savedId == null || savedId.length() == 0) {
            savedId = Settings.Secure.getString(MyApp.instance.getContentResolver(), "android_id");
            DeviceInfo.newDevice = true;
         }

         // String.valueOf turns a null Android ID into the four-letter text null, not a null
         // reference.
         userId = String.valueOf(savedId);
      } catch (Throwable e) {
         userId = Lang.failure(e);
      }

      DeviceInfo.userId = (String)(userId instanceof Failure ? "" : userId);
      SharedPreferences.Editor editor = prefs.edit();
      // The id is written back on every start, so the first id chosen sticks on later starts.
      editor.putString(prefsName, DeviceInfo.userId);
      editor.apply();
      // The ad-info task runs on the IO workers and is not awaited here.
      Lang.launch(AppScope.instance, Workers.io, new AdInfoTask(), 2);
      Object done = Done.VALUE;
      StringBuilder builder1 = builder.append(done);
      Object adjustResult;
      try {
         MyApp application = MyApp.instance;
         Adjust.onCreate(new AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", "production"));
         AdjustInstance defaultInstance = Adjust.getDefaultInstance();
         adjustResult = defaultInstance;
         // The user id is attached to every attribution session as customer_user_id.
         defaultInstance.addSessionCallbackParameter("customer_user_id", DeviceInfo.userId);
      } catch (Throwable e) {
         adjustResult = Lang.failure(e);
      }

      // Each step's result goes through Results and is appended as text; the builders do not
      // change control flow.
      Results.inspect(adjustResult);
      StringBuilder builder2 = builder1.append(Results.asText(adjustResult));
      Object nightResult;
      try {
         NightConfig.load();
         NightConfig.refresh();
         nightResult = done;
      } catch (Throwable e) {
         nightResult = Lang.failure(e);
      }

      Results.inspect(nightResult);
      StringBuilder builder3 = builder2.append(Results.asText(nightResult));
      NightBootstrap.start();
      NightBootstrap.prepare();
      try {
         // The decoded remote value is parsed into Nightre and applied. It reads values already
         // active at this point, before the fetch below finishes, and a failure leaves the current
         // config unchanged.
         NightConfig.current = new Gson().fromJson(ConfigDecoder.decode(RemoteAccess.config().getString("Os_Nightfall")), Nightre.class);
         NightConfig.apply();
      } catch (Throwable e) {
         Lang.failure(e);
      }

      EventQueue.logEvent("night_la_cishu", null);
      RemoteSettings settings = RemoteAccess.config();
      FetchHandler fetchHandler = settings.fetchHandler;
      FetchMetadata metadata = fetchHandler.metadata;
      long defaultInterval = FetchHandler.DEFAULT_INTERVAL;
      // The stored minimum fetch interval is used, or the handler's default when none was saved.
      long minimumInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
      Map headers = fetchHandler.headers;
      // Copied so adding the fetch-type header leaves the handler's own map unchanged.
      HashMap<String, String> requestHeaders = new HashMap<>(headers);
      requestHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
      Task idTask = fetchHandler.idProvider.fetchId();
      FetchContinuation fetchStep = new FetchContinuation(fetchHandler, minimumInterval, requestHeaders);
      // The steps run in this order: fetch the id, fetch the config, run callback 24, then
      // activate. Completion and success are delivered on the main thread.
      Task fetched = idTask.continueWithTask(fetchHandler.executor, fetchStep).onSuccessTask(executor, new ConfigCallback(24));
      ActivateStep activateStep = new ActivateStep(settings);
      // Activation runs only after the fetch chain succeeds, on the settings' executor.
      Task activated = fetched.onSuccessTask(settings.executor, activateStep);
      ConfigCallback completeCallback = new ConfigCallback(26);
      MainExecutor mainExecutor = TaskThreads.main;
      activated.addOnCompleteListener(mainExecutor, completeCallback);
      ConfigLoadLambda loadListener = ConfigLoadLambda.instance;
      // The load listener receives the activation result through the forwarder, on the main
      // thread.
      activated.addOnSuccessListener(mainExecutor, new SuccessForwarder(loadListener));
      builder3.append(done).toString();
      // newDevice is set above only when no saved id existed, so this event marks a first start.
      if (DeviceInfo.newDevice) {
         EventQueue.logEvent("night_open_1", null);
      }

      // Two requests to the IP endpoint, a GET and a POST, both carrying the package name
      Context appContext = MyApp.instance;
      EventQueue.logEvent("night_ip1", null);
      ArrayList<String> headerValues = new ArrayList<>(20);
      String packageName = appContext.getPackageName();
      // The value is trimmed only when it is added.
      headerValues.add("UMX");
      headerValues.add(Strings.trim(packageName).toString());
      String[] namesAndValues = headerValues.toArray(new String[0]);
      HeaderSet headerSet = new HeaderSet(namesAndValues);
      // Both callbacks receive the same start time, so their timings are measured from one point.
      long requestStart = System.currentTimeMillis();
      ClientBuilder clientBuilder = new ClientBuilder();
      TagLogger logger = new TagLogger("ip");
      TrafficLogger interceptor = new TrafficLogger(logger);
      interceptor.level = 4;
      clientBuilder.interceptors.add(interceptor);
      Client client = new Client(clientBuilder);
      RequestBuilder requestBuilder = new RequestBuilder();
      // The URL can be overridden through a system property; otherwise the default endpoint is
      // used.
      requestBuilder.url(System.getProperty("nightfall.ip.url", "https://api.service.example/CVOD/NA/"));
      requestBuilder.headers = headerSet.toBuilder();
      HttpRequest request = requestBuilder.build();
      // The GET is queued asynchronously; its result goes only to IpGetCallback.
      new NetCall(client, request, false).enqueue(new IpGetCallback(requestStart));
      // The POST carries an empty JSON body, and the same header set is copied into its builder.
      Body emptyBody = HttpSupport.createBody(ContentTypes.parse("application/json; charset=utf-8"), "");
      EventQueue.logEvent("night_ip2", null);
      ClientBuilder postClientBuilder = new ClientBuilder();
      TagLogger postLogger = new TagLogger("ip");
      TrafficLogger postInterceptor = new TrafficLogger(postLogger);
      postInterceptor.level = 4;
      postClientBuilder.interceptors.add(postInterceptor);
      Client postClient = new Client(postClientBuilder);
      RequestBuilder postRequestBuilder = new RequestBuilder();
      postRequestBuilder.url(System.getProperty("nightfall.ip.url", "https://api.service.example/CVOD/NA/"));
      postRequestBuilder.method("POST", emptyBody);
      postRequestBuilder.headers = headerSet.toBuilder();
      HttpRequest postRequest = postRequestBuilder.build();
      new NetCall(postClient, postRequest, false).enqueue(new IpCallback(requestStart));
      Helpers.schedule(null, EventSettings.defaults, 31);
      // Registered last, so activity events that happen before this point are not delivered to
      // these callbacks.
      this.app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
   }
}
