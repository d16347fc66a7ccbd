/*
 * Copies the provider id, ID token and access token out of a zzahr request at construction and
 * keeps the request itself, so later reassignment of the request's fields does not show here;
 * create is a plain factory.
 */
package credentials;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

// A credential from an identity provider, made from a verify-assertion request.
public final class IdpCredential {
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final zzahr request;

    public IdpCredential(zzahr request) {
        this.providerId = request.providerId;
        this.idToken = request.idToken;
        this.accessToken = request.accessToken;
        this.request = request;
    }

    public static IdpCredential create(zzahr request) {
        return new IdpCredential(request);
    }
}
