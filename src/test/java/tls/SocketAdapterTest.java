/*
 * Tests the TLS socket adapters that set ALPN on sockets from the Bouncy Castle JSSE and Conscrypt
 * providers. Each provider adapter must report itself available and match only its own provider's
 * sockets. Given HTTP/1.0, HTTP/2 and HTTP/1.1, it must offer "h2" then "http/1.1". No handshake
 * has happened, so each reports a null negotiated protocol. The delegating adapter creates its
 * delegate from the first matching socket and reuses it afterwards.
 */
package tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.Test;

public class SocketAdapterTest {
    /**
     * HTTP/1.0 is listed so its removal from ALPN shows, and HTTP/2 comes before HTTP/1.1 so the
     * kept order shows.
     */
    private static final List<Protocol> PROTOCOLS = Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1);
    /**
     * The expected protocol names: HTTP/1.0 dropped, input order kept.
     */
    private static final String[] ALPN = {"h2", "http/1.1"};

    /**
     * init with three nulls uses the provider's default key managers, trust managers and random
     * source; the socket returned is unconnected.
     */
    private static SSLSocket socket(Provider provider) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", provider);
        context.init(null, null, null);
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    private static SSLSocket bc() throws Exception {
        return socket(new BouncyCastleJsseProvider(new BouncyCastleProvider()));
    }

    private static SSLSocket conscrypt() throws Exception {
        return socket(Conscrypt.newProvider());
    }

    @Test
    public void bouncyCastleAdapterSetsAlpnWithoutHttp10() throws Exception {
        SSLSocket socket = bc();
        BouncyCastleSocketAdapter adapter = new BouncyCastleSocketAdapter();
        assertTrue(adapter.isAvailable());
        assertTrue(BouncyCastleSocketAdapter.factory.matchesSocket(socket));
        // A Conscrypt socket is not this adapter's kind of socket.
        assertFalse(adapter.isSupported(conscrypt()));
        adapter.configure(socket, "example.test", PROTOCOLS);
        assertArrayEquals(ALPN, ((BCSSLSocket) socket).getParameters().getApplicationProtocols());
        // The socket was never connected, so nothing has been negotiated.
        assertNull(adapter.getApplicationProtocol(socket));
    }

    @Test
    public void conscryptAdapterSetsAlpnWithoutHttp10() throws Exception {
        SSLSocket socket = conscrypt();
        ConscryptSocketAdapter adapter = new ConscryptSocketAdapter();
        assertTrue(adapter.isAvailable());
        assertTrue(ConscryptSocketAdapter.factory.matchesSocket(socket));
        assertFalse(adapter.isSupported(bc()));
        adapter.configure(socket, "example.test", PROTOCOLS);
        assertArrayEquals(ALPN, Conscrypt.getApplicationProtocols(socket));
        assertNull(adapter.getApplicationProtocol(socket));
    }

    @Test
    public void delegatingAdapterCreatesItsDelegateOnce() throws Exception {
        SSLSocket first = conscrypt();
        int[] created = {0};
        // Matches only sockets of the exact class of the first Conscrypt socket.
        ClassSocketAdapterFactory classFactory = new ClassSocketAdapterFactory(first.getClass());
        // The wrapper counts create calls so the test can prove the delegate is made only once.
        DelegatingSocketAdapter adapter = new DelegatingSocketAdapter(new AdapterFactory() {
            @Override
            public boolean matchesSocket(SSLSocket sslSocket) {
                return classFactory.matchesSocket(sslSocket);
            }

            @Override
            public SocketAdapter create(SSLSocket sslSocket) {
                created[0]++;
                return classFactory.create(sslSocket);
            }
        });
        SSLSocket other = bc();
        // A Bouncy Castle socket does not match the factory, so no delegate exists for it yet.
        assertFalse(adapter.isSupported(other));
        assertNull(adapter.getDelegate(other));
        adapter.configure(first, null, PROTOCOLS);
        // The delegate field is filled by the first configure call.
        SocketAdapter delegate = adapter.delegate;
        SSLSocket second = conscrypt();
        adapter.configure(second, null, PROTOCOLS);
        assertNull(adapter.getApplicationProtocol(second));
        // Once created, the cached delegate is returned even for a socket the factory does not
        // match.
        assertSame(delegate, adapter.getDelegate(other));
        // Two configure calls on matching sockets produced exactly one delegate.
        assertEquals(1, created[0]);
        assertArrayEquals(ALPN, Conscrypt.getApplicationProtocols(first));
        assertArrayEquals(ALPN, Conscrypt.getApplicationProtocols(second));
    }
}
