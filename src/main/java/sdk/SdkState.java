/*
 * Reads the Facebook SDK's private static initialized flag by reflection once, when this class
 * loads, and shares that same AtomicBoolean rather than a copy of its value.
 */
package sdk;

import com.facebook.FacebookSdk;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapter: the Facebook SDK's own "initialised" flag.
 */
public final class SdkState {
    public static final AtomicBoolean initialized = flag();

    private static AtomicBoolean flag() {
        try {
            Field field = FacebookSdk.class.getDeclaredField("sdkInitialized");
            field.setAccessible(true);
            return (AtomicBoolean) field.get(null);
        } catch (ReflectiveOperationException e) {
            // If the field is missing or not readable, class initialization fails.
            throw new IllegalStateException(e);
        }
    }
}
