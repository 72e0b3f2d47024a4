package MITI.bridges.Tableau.Import.server;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The Class SSLManager encapsulates the SSL access to servers with self signed
 * certificates, trusted when they are in a jssecacerts trust store.
 * 
 */
public class SSLManager {

    /**
     * The Class SavingTrustManager.
     */
    private static class SavingTrustManager implements X509TrustManager {

        /** The certificate chain from the server . */
        private X509Certificate[] chain;

        /** The list of trusted certificate issuers. */
        private X509Certificate[] issuers = new X509Certificate[0];

        /** The Trust manager used to look the server certificates. */
        private final X509TrustManager tm;

        /**
         * Constructor.
         * 
         * @param tm
         *            The Trust manager used to look the server certificates.
         */
        SavingTrustManager(X509TrustManager tm) {
            this.tm = tm;
        }

        /**
         * Gets the accepted issuers.
         * 
         * @return the accepted issuers
         */
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return issuers;
        }

        /**
         * Checks if the certificates provided by the client credentials are
         * trusted: Not used but required by X509TrustManager interface.
         * 
         * @param aCert
         *            the A cert
         * @param aAuthType
         *            the a authentication type
         * @throws CertificateException
         *             in case of error.
         */
        @Override
        public void checkClientTrusted(X509Certificate aCert[], String aAuthType) throws CertificateException {

        }

        /**
         * Checks if the server certificates are trusted.
         * 
         * @param aCert
         *            the certificates used by the server.
         * @param arg1
         *            the security authentication type used.
         * @throws CertificateException
         *             in case of error.
         */
        @Override
        public void checkServerTrusted(X509Certificate aCert[], String arg1) throws CertificateException {

            this.chain = aCert;
            tm.checkServerTrusted(aCert, arg1);
        }

    }

    /**
     * Builds a X509 SSL Context for specified url, trusting the certificates of
     * the jssecacerts or cacerts trust store. A server certificate that fails
     * validation against them is not trusted: the handshake failure is thrown.
     * 
     * @param urlText
     *            The URL (in text format) of the server to access.
     * @return If no SSL information is required, null is returned.
     * @throws MIRException
     *             in case of error.
     */
    public static SSLContext buildContext(String urlText) throws MIRException {

        if (urlText == null || urlText.isEmpty())
            throw new IllegalArgumentException();

        URL url = null;

        try {

            url = new URL(urlText);

        } catch (MalformedURLException e) {
            throw new MIRException(e.getMessage(), e);
        }

        if (!"https".equalsIgnoreCase(url.getProtocol())) {

            return null;
        }

        final String host = url.getHost();
        int port = url.getPort();
        port = port == -1 ? 443 : port;

        char SEP = File.separatorChar;

        File file = new File("jssecacerts");

        if (!file.isFile()) {
            final File dir = new File(System.getProperty("java.home") + SEP + "lib" + SEP + "security");
            file = new File(dir, "jssecacerts");

            if (!file.isFile()) {
                file = new File(dir, "cacerts");
            }
        }

        BLIB.DBG_DEBUG.log("Loading KeyStore " + file + "...");

        KeyStore kStore;
        try {
            kStore = KeyStore.getInstance(KeyStore.getDefaultType());

        } catch (KeyStoreException e1) {

            throw new MIRException(e1.getMessage(), e1);
        }

        InputStream in = null;
        try {
            in = new FileInputStream(file);

            try {

                kStore.load(in, "changeit".toCharArray());

            } catch (NoSuchAlgorithmException e) {
                throw new MIRException(e.getMessage(), e);
            }

        } catch (IOException e1) {
            try {

                kStore.load(null);
            } catch (NoSuchAlgorithmException e) {
                throw new MIRException(e.getMessage(), e);

            } catch (CertificateException e) {
                throw new MIRException(e.getMessage(), e);

            } catch (IOException e) {
                throw new MIRException(e.getMessage(), e);
            }

        } catch (CertificateException e) {
            try {

                kStore.load(null);
            } catch (NoSuchAlgorithmException e2) {
                throw new MIRException(e2.getMessage(), e2);

            } catch (CertificateException e2) {
                throw new MIRException(e2.getMessage(), e2);

            } catch (IOException e2) {
                throw new MIRException(e2.getMessage(), e2);
            }
        } finally {

            if (in != null) {

                try {
                    in.close();

                } catch (IOException e) {
                    throw new MIRException(e.getMessage(), e);
                }
            }
        }
        SSLContext context;
        TrustManagerFactory tmf;
        SavingTrustManager tm;

        try {
            context = SSLContext.getInstance("TLS");
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(kStore);
            final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            tm = new SavingTrustManager(defaultTrustManager);
            context.init(null, new TrustManager[] { tm }, null);

        } catch (final NoSuchAlgorithmException e2) {
            throw new MIRException(e2.getMessage(), e2);

        } catch (KeyStoreException e) {
            throw new MIRException(e.getMessage(), e);

        } catch (KeyManagementException e) {
            throw new MIRException(e.getMessage(), e);
        }

        final SSLSocketFactory factory = context.getSocketFactory();

        BLIB.DBG_DEBUG.log("Opening connection to " + host + ":" + port + "...");
        SSLSocket socket = null;
        SSLHandshakeException handshakeException = null;

        try {

            socket = (SSLSocket) factory.createSocket(host, port);
            socket.setSoTimeout(10000);

            BLIB.DBG_DEBUG.log("Starting SSL handshake...");
            socket.startHandshake();

            socket.close();

            BLIB.DBG_DEBUG.log("No errors, certificate is already trusted");

        } catch (SSLHandshakeException e) {

            handshakeException = e;

        } catch (final UnknownHostException e) {
            throw new MIRException(e.getMessage(), e);

        } catch (IOException ie) {
            throw new MIRException(ie.getMessage(), ie);

        } finally {

            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    // ignore close failure
                }
            }
        }

        if (handshakeException != null) {

            if (tm.chain == null) {
                BLIB.DBG_DEBUG.log("Could not obtain server certificate chain");
                return null;
            }

            if (tm.chain.length > 0) {

                BLIB.DBG_DEBUG.log("Server sent " + tm.chain.length + " certificate(s):");
                final X509Certificate cert = tm.chain[0];
                BLIB.DBG_DEBUG.log(cert.toString());

                throw new MIRException(handshakeException.getMessage(), handshakeException);
            }
        }
        return context;
    }

}
