package runtime;

// A key and its value, as kotlin.Pair (final, so not extendable) carries an event parameter.
public final class KeyValue {
    public final String first;
    public final Object second;

    public KeyValue(String first, Object second) {
        this.first = first;
        this.second = second;
    }

}
