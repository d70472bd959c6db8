package collection;

import androidx.collection.ArrayMap;

/** Adapter: androidx.collection's ArrayMap under the name the app uses. */
public class SmallMap<K, V> extends ArrayMap<K, V> {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
