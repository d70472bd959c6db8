/*
 * Holds three final Method handles, set together in the constructor and never changed, so one set
 * of lookups can be passed around as a single object.
 */
package tls;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method getApplicationProtocolMethod;
    public final Method setApplicationProtocolsMethod;
    public final Method setUseSessionTicketsMethod;

    public ReflectedMethods(Method getApplicationProtocolMethod, Method setApplicationProtocolsMethod, Method setUseSessionTicketsMethod) {
        this.getApplicationProtocolMethod = getApplicationProtocolMethod;
        this.setApplicationProtocolsMethod = setApplicationProtocolsMethod;
        this.setUseSessionTicketsMethod = setUseSessionTicketsMethod;
    }
}
