/*
 * Socket factory for the HttpClient library that gives its trust store to the superclass but opens
 * its sockets from its own TLS SSLContext. Both createSocket overrides, the plain one and the one
 * that layers TLS over an existing socket, go through that context's socket factory.
 */
package com.pridevia.pridevia.api.services;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

public class MySSLSocketFactory extends SSLSocketFactory {

    /**
     * Created during field initialization, before the constructor body runs; getInstance can throw
     * NoSuchAlgorithmException, which the constructor declares.
     */
    private SSLContext mlContext = SSLContext.getInstance("TLS");

    public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // null trust managers make the context use the platform's default certificate validation
        mlContext.init(null, null, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return mlContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return mlContext.getSocketFactory().createSocket();
    }
}
