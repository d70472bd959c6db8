// Stand-in for Firebase Remote Config's ConfigFetchHandler: GETs a JSON object of string values from nightfall.config.url.
package fetch;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchHandler {
    // Seconds between fetches unless the metadata says otherwise.
    public static final long DEFAULT_INTERVAL = 12 * 60 * 60;

    public final FetchMetadata metadata;
    public final Map<String, String> headers = new HashMap<>();
    public final IdProvider idProvider;
    public final Executor executor;
    public final ConfigCache fetchedCache = new ConfigCache();

    public FetchHandler(Context context, Executor executor) {
        this.metadata = new FetchMetadata(context);
        this.idProvider = new IdProvider(metadata.prefs);
        this.executor = executor;
    }

    // The cached values when fetched less than minimumIntervalSeconds ago, else a new fetch (kept in fetchedCache).
    public ConfigContainer fetchIfStale(long minimumIntervalSeconds, Map<String, String> requestHeaders, String installationId)
            throws IOException, JSONException {
        // Staleness comes only from the in-memory fetch time, so a new process fetches again.
        // Firebase keeps the last fetch time in its metadata preferences. The result comes back
        // synchronously on the calling thread, unlike ConfigFetchHandler.fetch, which returns a
        // Task.
        ConfigContainer cached = fetchedCache.get();
        if (cached != null && System.currentTimeMillis() - cached.fetchTime < minimumIntervalSeconds * 1000) {
            return cached;
        }
        String url = System.getProperty("nightfall.config.url");
        if (url == null) {
            throw new IOException("offline: nightfall.config.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setRequestProperty("X-Installation-Id", installationId);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("config fetch failed: HTTP " + code);
            }
            JSONObject body = new JSONObject(readText(connection.getInputStream()));
            JSONObject configs = new JSONObject();
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                configs.put(key, body.getString(key));
            }
            ConfigContainer container = new ConfigContainer(configs, System.currentTimeMillis());
            fetchedCache.put(container);
            return container;
        } finally {
            connection.disconnect();
        }
    }

    private static String readText(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
