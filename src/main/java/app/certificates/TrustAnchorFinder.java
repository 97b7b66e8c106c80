/*
 * Indexes a fixed set of CA certificates by subject name and, given a certificate, returns the
 * indexed one that signed it, or null. The constructor groups certificates by subject principal.
 * findByIssuerAndSignature looks up the group for the certificate's issuer name and returns the
 * first member whose public key verifies the signature. equals and hashCode depend only on that
 * index.
 */
package app.certificates;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustAnchorFinder implements okhttp3.internal.tls.TrustRootIndex {

    /**
     * Each set keeps certificates in the order passed, so when several share a subject the
     * earliest that verifies wins; an equal certificate passed twice is stored once.
     */
    private final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    public TrustAnchorFinder(X509Certificate... caCerts) {
        Intrinsics.checkParameterIsNotNull(caCerts, "caCerts");


        Map result = new LinkedHashMap<>();

        for (X509Certificate caCert : caCerts) {
            X500Principal principal = caCert.getSubjectX500Principal();
            Intrinsics.checkExpressionValueIsNotNull(principal, "caCert.subjectX500Principal");

            // Certificates with the same subject name land in the same set, which is created the
            // first time that name is seen.
            Object current = result.get(principal);

            if (current == null) {
                current = new LinkedHashSet();
                result.put(principal, current);
            }

            ((Set<X509Certificate>) current).add(caCert);
        }

        this.issuersByPrincipal = result;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Intrinsics.checkParameterIsNotNull(cert, "cert");
        X500Principal issuerPrincipal = cert.getIssuerX500Principal();

        X509Certificate result = null;

        Set<X509Certificate> possibleIssuers = issuersByPrincipal.get(issuerPrincipal);

        if (possibleIssuers != null) {

            for (X509Certificate possibleIssuer : possibleIssuers) {
                boolean isValid = false;

                // verify throws when the key does not match the signature or verification cannot
                // run; any exception counts as not the issuer, and the next candidate is tried.
                try {
                    cert.verify(possibleIssuer.getPublicKey());
                    isValid = true;

                } catch (Exception ignored) {
                }

                if (isValid) {
                    result = possibleIssuer;
                    break;
                }
            }
        }

        // Null when no indexed subject matches the issuer name or no candidate verifies.
        return result;
    }


    @Override
    public boolean equals(Object other) {
        // Map and set equality ignore order, so two finders built from the same certificates in
        // different orders are equal.
        return other == this || other instanceof TrustAnchorFinder

                && Intrinsics.areEqual(((TrustAnchorFinder) other).issuersByPrincipal, issuersByPrincipal);
    }


    @Override
    public int hashCode() {
        return issuersByPrincipal.hashCode();
    }
}
