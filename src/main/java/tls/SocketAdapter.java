/*
 * The TLS operations for one socket type: checking support, reading the negotiated protocol and
 * configuring ALPN protocols.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported(SSLSocket sslSocket);

    String getApplicationProtocol(SSLSocket sslSocket);

    boolean isAvailable();

    void configure(SSLSocket sslSocket, String hostname, List protocols);
}
