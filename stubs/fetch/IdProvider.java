// Stand-in for Firebase Installations: a random id made once per install and kept in preferences.
package fetch;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class IdProvider {
    private final SharedPreferences prefs;

    IdProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public synchronized Task fetchId() {
        String id = prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("installation_id", id).apply();
        }
        return Tasks.forResult(id);
    }
}
