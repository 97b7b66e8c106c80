package app.certificates;

import runtime.ConstructorMarker;
import runtime.Util;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import platform.Platform;

public abstract class CertificateCleaner {

    public static final CompanionFactory Companion = new CompanionFactory(null);

    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname);

    public static final class CompanionFactory {

        /**
         * This constructor only reaches the private one, and it ignores the marker.
         */
        public CompanionFactory(ConstructorMarker marker) {
            this();
        }

        private CompanionFactory() {
        }

        /**
         * The cleaning rules come from whichever Platform instance is current when this is called.
         */
        public final CertificateCleaner createFor(X509TrustManager trustManager) {
            Util.checkParameterNotNull(trustManager, "trustManager");
            return Platform.instance.get().createCleaner(trustManager);
        }
    }

}
