/*
 * Matches Conscrypt sockets only if OkHttp judged Conscrypt usable when the check first loaded,
 * and gives each matched socket a new adapter.
 */
package tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptFactory implements AdapterFactory {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return platform.ConscryptAvailability.supported && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
