/*
 * Decides whether a TLS socket suits an adapter and builds one for it.
 */
package tls;

import javax.net.ssl.SSLSocket;

public interface AdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter create(SSLSocket sslSocket);
}
