// Stand-in for the shadowsocks core's DirectBoot: keeps the chosen node in device storage for use before unlock.
package boot;

import app.AppHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import model.ServerEntry;

public final class DirectBoot {
    public static final DirectBoot instance = new DirectBoot();

    public void update() {
        File file = new File(AppHolder.storageContext().getNoBackupFilesDir(), "directBootProfile");
        ServerEntry server = AppHolder.selectedServer();
        if (server == null || server.info == null) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((server.info.location + "\n" + server.info.ip).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }
}
