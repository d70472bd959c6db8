/*
 * Adapts BouncyCastle JSSE sockets: it recognizes BCSSLSocket instances, reads the negotiated ALPN
 * protocol and writes an ALPN list derived from the given protocols.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleSocketAdapter implements SocketAdapter {
    public static final SdkVersion version = new SdkVersion(0, 0);
    public static final BouncyCastleFactory factory = new BouncyCastleFactory();

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return sslSocket instanceof BCSSLSocket;
    }

    @Override
    public final String getApplicationProtocol(SSLSocket sslSocket) {
        // Casts without checking isSupported, so a socket of another type raises
        // ClassCastException here.
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // Both null and the empty string come back as null, giving callers a single value for no
        // negotiated protocol.
        if (applicationProtocol == null || checks.Checks.areEqual(applicationProtocol, "")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final boolean isAvailable() {
        return platform.BouncyCastleAvailability.companion.isSupported();
    }

    @Override
    public final void configure(SSLSocket sslSocket, String str, List protocols) {
        checks.Checks.checkNotNullParameter(protocols, "protocols");
        if (isSupported(sslSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            // The list comes from ProtocolNames.alpnNames and is applied through setParameters;
            // the host name argument is unused, and sockets that are not BouncyCastle are left
            // unchanged.
            parameters.setApplicationProtocols((String[]) alpn.ProtocolNames.alpnNames(protocols).toArray(new String[0]));
            bCSSLSocket.setParameters(parameters);
        }
    }
}
