package settings;

import data.KeyValueDao;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

// A settings store over one key-value table; tells its listeners which key changed.
public final class PairStore {
    public final KeyValueDao dao;
    public final List<Function1<String, ?>> listeners = new CopyOnWriteArrayList<>();

    public PairStore(KeyValueDao dao) {
        this.dao = dao;
    }

    public void notifyChanged(String key) {
        for (Function1<String, ?> listener : listeners) {
            listener.invoke(key);
        }
    }
}
