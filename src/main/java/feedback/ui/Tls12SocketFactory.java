/*
 * SSLSocketFactory that delegates to a socket factory from a default-initialized TLS SSLContext.
 * After every createSocket overload it limits SSLSocket results to TLSv1.1 and TLSv1.2.
 * Cipher-suite queries pass straight through to the delegate.
 */
package feedback.ui;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory() {
        try {
            // With null key managers, trust managers and random source, init uses the platform
            // defaults for each.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, null);
            SSLSocketFactory factory = sc.getSocketFactory();
            factory.getClass();
            this.delegate = factory;
        } catch (Throwable e) {
            // Any failure from getInstance or init, checked ones included, leaves the constructor
            // unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Non-SSL sockets are returned untouched. For SSL sockets the enabled list is replaced by
     * exactly these two protocols, so TLSv1.3 or older versions are switched off even when
     * supported.
     */
    public static void enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // Null host or local address throws NullPointerException before a socket is created.
        host.getClass();
        localHost.getClass();
        Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        // The delegate's result is null-checked before the protocol change.
        socket.getClass();
        enableTls12(socket);
        return socket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Passed through unchanged; only the protocol list is altered by this factory.
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        defaultCipherSuites.getClass();
        return defaultCipherSuites;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        supportedCipherSuites.getClass();
        return supportedCipherSuites;
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        s.getClass();
        host.getClass();
        Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        socket.getClass();
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String s, int port) throws IOException {
        s.getClass();
        // Each createSocket overload follows the same steps: null-check its arguments, call the
        // delegate, null-check the result, then restrict protocols.
        Socket socket = this.delegate.createSocket(s, port);
        socket.getClass();
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        host.getClass();
        Socket socket = this.delegate.createSocket(host, port);
        socket.getClass();
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        address.getClass();
        localAddress.getClass();
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        socket.getClass();
        enableTls12(socket);
        return socket;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as declared, so the method
        // never actually returns a RuntimeException.
        throw (T) thrown;
    }

}
