/*
 * Defers to an adapter that AdapterFactory creates lazily for the first socket it matches, then
 * reuses that adapter for every later socket.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {
    public final AdapterFactory adapterFactory;
    /**
     * Null until getDelegate sees a matching socket; once set, it is never replaced.
     */
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(AdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return this.adapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public final String getApplicationProtocol(SSLSocket sslSocket) {
        SocketAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            return delegate.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isAvailable() {
        // Always reports available, since handling is decided per socket by isSupported and
        // getDelegate.
        return true;
    }

    @Override
    public final void configure(SSLSocket sslSocket, String str, List protocols) {
        checks.Checks.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configure(sslSocket, str, protocols);
        }
    }

    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        // Synchronized so that threads racing on the first matching socket create only one
        // delegate. Once the delegate exists, the match check is skipped, so a later non-matching
        // socket gets it too. Before that, a non-matching socket gets null and both callers do
        // nothing.
        if (this.delegate == null && this.adapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.adapterFactory.create(sslSocket);
        }
        return this.delegate;
    }
}
