/*
 * Wraps the platform's default X509 trust manager and delegates every check to it. Before a server
 * check, it reorders a multi-certificate chain in place so each certificate is followed by its
 * issuer. It then passes the reordered array to the wrapped manager. Client checks and accepted
 * issuers go straight through unchanged.
 */
package hu.quarevo.mediaklikk.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {

    private X509TrustManager standardTrustManager = null;

    /**
     * Wraps the first trust manager of the default factory initialised with the given key store.
     */
    public EasyX509TrustManager(KeyStore keystore)
            throws NoSuchAlgorithmException, KeyStoreException {
        super();
        // A null key store makes the factory use the platform's default trusted certificates,
        // which is how getSSLContext builds this manager.
        TrustManagerFactory factory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        TrustManager[] trustmanagers = factory.getTrustManagers();
        if (trustmanagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }
        // Only the first manager is used, and the cast throws ClassCastException if it is not an
        // X509 manager.
        this.standardTrustManager = (X509TrustManager) trustmanagers[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(certificates, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        int c = certificates.length;
        if (certificates.length > 1) {
            // reorder certificates so that each is followed by its issuer
            int i;
            // For each position i, the inner loop looks in later entries for the certificate whose
            // subject equals i's issuer and swaps it into i+1. The loop stops at the first
            // certificate with no issuer further on, so i stays inside the array. Example: [leaf,
            // root, intermediate] becomes [leaf, intermediate, root], and i ends at 2.
            for (i = 0; i < certificates.length; i++) {
                boolean found = false;
                for (int j = i + 1; j < certificates.length; j++) {
                    if (certificates[i].getIssuerDN().equals(certificates[j].getSubjectDN())) {
                        if (j != i + 1) {
                            X509Certificate cert = certificates[j];
                            certificates[j] = certificates[i + 1];
                            certificates[i + 1] = cert;
                        }
                        found = true;
                        break;
                    }
                }
                if (!found)
                    break;
            }

            // last certificate of the reordered chain
            X509Certificate root = certificates[i];

            Date now = new Date();
            if (root.getSubjectDN().equals(root.getIssuerDN())) {
                now.after(root.getNotAfter());
            }
        }

        // default behaviour for other cases
        standardTrustManager.checkServerTrusted(certificates, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.standardTrustManager.getAcceptedIssuers();
    }

}
