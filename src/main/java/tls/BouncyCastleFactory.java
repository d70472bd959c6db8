/*
 * Matches Bouncy Castle JSSE sockets only when OkHttp finds that provider usable, and returns a
 * new adapter for each matched socket.
 */
package tls;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleFactory implements AdapterFactory {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return platform.BouncyCastleAvailability.companion.isSupported() && sslSocket instanceof BCSSLSocket;
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) {
        return new BouncyCastleSocketAdapter();
    }
}
