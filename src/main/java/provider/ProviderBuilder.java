package provider;

import com.google.firebase.auth.FirebaseAuth;

// Builds a federated sign-in provider for one provider id.
public final class ProviderBuilder {
    public final String providerId;
    public final FirebaseAuth auth;

    public ProviderBuilder(String providerId, FirebaseAuth auth, int flags) {
        this.providerId = providerId;
        this.auth = auth;
    }
}
