package settings;

import android.os.Build;

import data.KeyValueDao;

import model.KeyValuePair;

// The app's settings in config.db.
public final class ConfigStore {
    public static final PairStore publicStore = new PairStore(new KeyValueDao());

    private ConfigStore() {}

    // Direct boot needs API 24 and the "directBootAware" setting turned on.
    public static boolean directBootAware() {
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }
        KeyValuePair pair = publicStore.dao.get("directBootAware");
        return pair != null && pair.valueType == KeyValuePair.TYPE_BOOLEAN && pair.value.length > 0 && pair.value[0] != 0;
    }
}
