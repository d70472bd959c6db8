/*
 * Forwards requireNotEmpty to the Facebook SDK's Validate.notEmpty, with the argument and its name
 * unchanged.
 */
package validation;

import com.facebook.internal.Validate;

public final class ArgChecks {
    public static void requireNotEmpty(String arg, String name) {
        Validate.notEmpty(arg, name);
    }
}
