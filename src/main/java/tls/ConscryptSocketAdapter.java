/*
 * Adapts Conscrypt sockets through Conscrypt's static API: configure turns on session tickets and
 * sets the ALPN list, and getApplicationProtocol reads the negotiated protocol back.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
    public static final SdkVersion version = new SdkVersion(1, 0);
    public static final ConscryptFactory factory = new ConscryptFactory();

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final String getApplicationProtocol(SSLSocket sslSocket) {
        // A socket that is not Conscrypt returns null here rather than failing a cast.
        if (isSupported(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isAvailable() {
        boolean supported = platform.ConscryptAvailability.supported;
        return platform.ConscryptAvailability.supported;
    }

    @Override
    public final void configure(SSLSocket sslSocket, String str, List protocols) {
        checks.Checks.checkNotNullParameter(protocols, "protocols");
        if (isSupported(sslSocket)) {
            // Session tickets are enabled before the ALPN list is set; the host name argument is
            // unused, and other sockets are left untouched.
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) alpn.ProtocolNames.alpnNames(protocols).toArray(new String[0]));
        }
    }
}
