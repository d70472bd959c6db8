package model;

import java.nio.ByteBuffer;

// One row of the key-value settings table: a key, a value type and the value's bytes.
public final class KeyValuePair {
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_LONG = 4;

    public String key = "";
    public int valueType;
    public byte[] value = new byte[0];

    // The stored long (8 big-endian bytes), or null when the value is not a long.
    public Long getLong() {
        return valueType == TYPE_LONG ? ByteBuffer.wrap(value).getLong() : null;
    }
}
