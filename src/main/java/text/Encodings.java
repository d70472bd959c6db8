/*
 * Exposes Kotlin's UTF-8 Charset as a static Java field.
 */
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

// Adapter: kotlin.text.Charsets.
public final class Encodings {
    public static final Charset UTF8 = Charsets.UTF_8;

    private Encodings() {}
}
