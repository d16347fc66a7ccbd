package credentials;

// A sign-in provider such as "google.com".
public final class FederatedProvider {
    public final String providerId;

    public FederatedProvider(String providerId) {
        this.providerId = providerId;
    }
}
