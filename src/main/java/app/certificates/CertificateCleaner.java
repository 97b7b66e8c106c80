/*
 * Declares an abstract clean operation over a certificate chain for a hostname, plus a Companion
 * singleton. Its createFor asks OkHttp's current Platform to build a CertificateChainCleaner for a
 * given X509TrustManager.
 */
package app.certificates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

public abstract class CertificateCleaner {

    public static final CompanionFactory Companion = new CompanionFactory(null);

    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname);

    public static final class CompanionFactory {

        /**
         * The public constructor only accepts a marker and forwards to the private one; Companion
         * is created with null.
         */
        public CompanionFactory(DefaultConstructorMarker marker) {
            this();
        }

        private CompanionFactory() {
        }

        public final CertificateChainCleaner createFor(X509TrustManager trustManager) {
            // A null trustManager fails here, before Platform is asked for anything.
            Intrinsics.checkParameterIsNotNull(trustManager, "trustManager");
            return Platform.get().buildCertificateChainCleaner(trustManager);
        }
    }

}
