/*
 * Single-argument callback that marks NightBootstrap ready and reruns its SDK, ad and node passes.
 * It then decodes the "Os_Nightfall" setting, parses it with Gson into a Nightre, stores it as
 * NightConfig.current and applies it. A failure in that last step is caught, so the "night_la_ok"
 * report is queued in every case.
 */
package app.nightfall;

import com.google.gson.Gson;
import com.zensara.nightfa.ll.wake.Nightre;

import app.analytics.upload.EventQueue;
import night.NightConfig;

import checks.Checks;

import codec.ConfigDecoder;

import core.SettingsProvider;

import functions.OneArgCall;

import lambdas.ArityLambda;

import remote.RemoteSettings;

import kotlin.Unit;

public final class ConfigLoadLambda extends ArityLambda implements OneArgCall {
    public static final ConfigLoadLambda instance = new ConfigLoadLambda(1);

    @Override
    public final Object invoke(Object val) {
        Boolean arg = (Boolean) val;
        NightBootstrap.ready = true;
        NightBootstrap.loadConfig();
        NightBootstrap.initAds();
        NightBootstrap.loadNodes();

        try {
            RemoteSettings storage = SettingsProvider.get();
            String json = storage.getString("Os_Nightfall");
            String decoded = ConfigDecoder.decode(json);
            Gson gson = new Gson();
            Nightre result = gson.fromJson(decoded, Nightre.class);
            NightConfig.current = result;
            NightConfig.apply();
        } catch (Throwable th) {
            Checks.createFailure(th);
        }

        EventQueue.enqueueReport("night_la_ok", null);
        return Unit.INSTANCE;
    }

    public ConfigLoadLambda(int i) {
        super(i);
    }
}
