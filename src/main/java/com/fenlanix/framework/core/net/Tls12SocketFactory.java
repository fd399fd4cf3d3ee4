/*
 * Wraps another SSLSocketFactory so that each SSL socket it creates has only TLS 1.2 enabled.
 * Every createSocket overload forwards its arguments to the delegate and passes the result through
 * enableTls12, while the cipher suite queries go straight to the delegate. It can therefore be
 * used anywhere an SSLSocketFactory is expected.
 */
package com.fenlanix.framework.core.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * Passed to setEnabledProtocols, which replaces whatever protocols the delegate enabled rather
     * than adding to them.
     */
    public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public final Socket enableTls12(Socket socket) {
        // Sockets that are not SSLSocket come back unchanged; either way the delegate's own socket
        // object is returned.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
        return enableTls12(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return enableTls12(delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered overload wraps an existing socket, and the restriction is applied to the
        // socket the delegate returns.
        return enableTls12(delegate.createSocket(socket, host, port, autoClose));
    }
}
