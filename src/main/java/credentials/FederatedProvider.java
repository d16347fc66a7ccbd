package credentials;

// A sign-in provider such as "google.com".
public final class FederatedProvider {
    public FederatedProvider(String providerId) {
    }
}
