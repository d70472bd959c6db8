/*
 * Lets subclasses name one SSL socket class and builds adapters that drive ALPN and session
 * tickets on matching sockets by reflection. create finds three methods on the concrete socket
 * class, searching its superclasses as well. It then hands them to an inner adapter, which checks
 * the socket's class again before each call.
 */
package tls;

import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** Matches sockets of one class; the adapter calls the socket's own ALPN and ticket methods by reflection. */
public abstract class ClassAdapterFactory implements AdapterFactory {
    private final Class<?> cls;

    protected ClassAdapterFactory(Class<?> cls) {
        this.cls = cls;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return cls.isInstance(sslSocket);
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) {
        try {
            Class<?> socketClass = sslSocket.getClass();
            // Methods are looked up on the socket's runtime class, not on cls, so a socket
            // subclass uses its own overrides; a missing method becomes IllegalStateException.
            return new Reflective(new ReflectedMethods(
                    find(socketClass, "getApplicationProtocol"),
                    find(socketClass, "setApplicationProtocols", String[].class),
                    find(socketClass, "setUseSessionTickets", boolean.class)));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    // The methods may be package-private on a superclass, as they are in Conscrypt.
    private static Method find(Class<?> type, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        // Walks from the given class up to Object; for example, a method declared only on the
        // direct superclass is found on the second pass, and setAccessible makes non-public
        // methods callable.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    private final class Reflective implements SocketAdapter {
        private final ReflectedMethods methods;

        Reflective(ReflectedMethods methods) {
            this.methods = methods;
        }

        @Override
        public boolean isSupported(SSLSocket sslSocket) {
            return cls.isInstance(sslSocket);
        }

        @Override
        public String getApplicationProtocol(SSLSocket sslSocket) {
            if (!isSupported(sslSocket)) {
                return null;
            }
            Object protocol = invoke(methods.getApplicationProtocolMethod, sslSocket);
            // An empty string and null both mean no protocol was negotiated, so both become null.
            return protocol == null || "".equals(protocol) ? null : (String) protocol;
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public void configure(SSLSocket sslSocket, String hostname, List protocols) {
            // Both calls are skipped for sockets of another class.
            if (isSupported(sslSocket)) {
                invoke(methods.setUseSessionTicketsMethod, sslSocket, true);
                // The Object cast passes the String array as a single argument instead of
                // spreading it into the varargs.
                invoke(methods.setApplicationProtocolsMethod, sslSocket,
                        (Object) alpn.ProtocolNames.alpnNames(protocols).toArray(new String[0]));
            }
        }

        private Object invoke(Method method, SSLSocket sslSocket, Object... args) {
            try {
                return method.invoke(sslSocket, args);
            } catch (ReflectiveOperationException e) {
                // Exceptions thrown by the socket method itself also arrive here, wrapped, and
                // become an AssertionError.
                throw new AssertionError(e);
            }
        }
    }
}
