package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Remote-config values travel Base64-encoded; this gives their text.
public final class ConfigDecoder {
    private ConfigDecoder() {}

    // Throws IllegalArgumentException on bad Base64 (which android.util.Base64 would skip), NullPointerException on null.
    public static String decode(String encoded) {
        String text = encoded.trim();
        if (!text.matches("[A-Za-z0-9+/\\s]*={0,2}")) {
            throw new IllegalArgumentException("not Base64");
        }
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
