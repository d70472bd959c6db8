/*
 * Reads three cached, encoded settings entries through SettingsProvider and turns them into SDK
 * credentials, ad settings and a node list. start runs the SDK and ad passes, prepare runs the
 * node pass, and ConfigLoadLambda reruns all three. Each pass catches its own exceptions and hands
 * the resulting failure value to Outcome. As a result, a missing or malformed entry does not reach
 * the caller.
 */
package app.nightfall;

import com.zensara.nightfa.ll.MyApp;

import telemetry.model.AdSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import validation.ArgChecks;

import checks.Checks;

import codec.ConfigDecoder;

import core.SettingsProvider;

import nodes.NightNode;
import nodes.NodeRegistry;

import remote.RemoteSettings;

import kotlin.Result.Failure;
import results.Outcome;
import kotlin.Unit;

import sdk.SdkConfig;

import sdkcallbacks.InitCallback;

public abstract class NightBootstrap {
    public static boolean ready;

    static {
        System.currentTimeMillis();
    }

    // Startup pass over the cached config: the SDK ids and the ad settings.
    public static void start() {
        loadConfig();
        initAds();
    }

    // Startup pass over the cached config: the node list.
    public static void prepare() {
        loadNodes();
    }

    /**
     * Decodes "csh_nightfall" as a JSON object. Only when both nightfall_id and nightfall_token
     * are non-empty does it store them in SdkConfig, initialize it, and activate it for
     * MyApp.instance with an InitCallback of code 27.
     */
    public static void loadConfig() {
        RemoteSettings storage = SettingsProvider.get();
        Object result;
        try {
            String json = storage.getString("csh_nightfall");
            String decoded = ConfigDecoder.decode(json);
            JSONObject obj = new JSONObject(decoded);
            // JSONObject.getString throws when the key is missing. A missing field therefore ends
            // in the catch, not in the empty-string fallback.
            String jsonValue = obj.getString("nightfall_id");
            String id = jsonValue != null ? jsonValue : "";
            String jsonTokenValue = obj.getString("nightfall_token");
            String token = jsonTokenValue != null ? jsonTokenValue : "";

            // If either value is empty, the SDK is left untouched, but the pass still ends as a
            // success.
            if (!(id.length() == 0 || token.length() == 0)) {
                SdkConfig sdk = SdkConfig.INSTANCE;
                ArgChecks.requireNotEmpty(id, "applicationId");
                SdkConfig.applicationId = id;
                SdkConfig.clientToken = token;
                SdkConfig.initialize();
                SdkConfig.activate(MyApp.instance, new InitCallback(27));
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = Checks.createFailure(th);
        }
        Outcome.exceptionOrNull(result);
        Outcome.inspect(result);
    }

    /**
     * Rebuilds NodeRegistry.nodes from "Nightfall_nodes". The list is cleared first, so if the
     * read, decode or array parse fails, the list is left empty. Each array element becomes a
     * NightNode holding a name, address, password and priority.
     */
    public static void loadNodes() {
        RemoteSettings storage = SettingsProvider.get();
        Object result;
        try {
            NodeRegistry.nodes.clear();
            String rawJson = storage.getString("Nightfall_nodes");
            String decoded = ConfigDecoder.decode(rawJson);
            JSONArray arr = new JSONArray(decoded);

            int length = arr.length();
            for (int idx = 0; idx < length; idx++) {
                JSONObject item = arr.getJSONObject(idx);

                Object parsed;
                try {
                    NightNode entry = new NightNode();
                    String name = item.getString("nn");
                    Checks.checkNotNullExpressionValue(name, "getString(...)");
                    entry.name = name;
                    String ip = item.getString("nip");
                    Checks.checkNotNullExpressionValue(ip, "getString(...)");
                    entry.address = ip;
                    String key = item.getString("npw");
                    Checks.checkNotNullExpressionValue(key, "getString(...)");
                    entry.password = key;
                    entry.priority = item.getInt("nre");
                    parsed = entry;
                }
                catch (Throwable th2) {
                    parsed = Checks.createFailure(th2);
                }

                Outcome.exceptionOrNull(parsed);
                // Elements that failed to parse become null here and are skipped below. For
                // example, a three-element array whose second item lacks "nip" yields two nodes.
                if (parsed instanceof Failure) {
                    parsed = null;
                }

                NightNode node = (NightNode) parsed;
                if (node != null) {
                    NodeRegistry.nodes.add(node);
                }
            }

            result = Unit.INSTANCE;
        }
        catch (Throwable th3) {
            result = Checks.createFailure(th3);
        }
        Outcome.exceptionOrNull(result);
        Outcome.inspect(result);
    }

    /**
     * Passes the raw "nightads" string to AdSettings.load. A read failure is caught by the inner
     * try and just skips loading. An error thrown inside load is caught by the outer try.
     */
    public static void initAds() {
        RemoteSettings storage = SettingsProvider.get();
        Object result;
        try {
            Object adsConfig;
            try {
                adsConfig = storage.getString("nightads");
            }
            catch (Throwable th) {
                adsConfig = Checks.createFailure(th);
            }
            result = null;
            String raw = (String) (adsConfig instanceof Failure ? null : adsConfig);
            if (raw != null) {
                AdSettings.load(raw);
                result = raw;
            }
        }
        catch (Throwable th) {
            result = Checks.createFailure(th);
        }

        Outcome.exceptionOrNull(result);
        Outcome.inspect(result);
    }
}
