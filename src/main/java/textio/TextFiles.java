/*
 * Writes text to a file as UTF-8, replacing any previous contents.
 */
package textio;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

// Adapter: kotlin.io's File.writeText.
public final class TextFiles {
    private TextFiles() {}

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
