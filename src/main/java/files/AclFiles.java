package files;

import app.AppHolder;

import java.io.File;

// ACL rule files kept in the no-backup folder of device storage.
public final class AclFiles {
    private AclFiles() {}

    public static File fileFor(String id) {
        return new File(AppHolder.storageContext().getNoBackupFilesDir(), id + ".acl");
    }
}
