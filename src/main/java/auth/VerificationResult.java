package auth;

// App verification tokens sent with a backend call; all null when the call goes on without them.
public final class VerificationResult {
    public final String recaptchaToken;
    public final String integrityToken;
    public final String sessionInfo;

    public VerificationResult(String recaptchaToken, String integrityToken, String sessionInfo) {
        this.recaptchaToken = recaptchaToken;
        this.integrityToken = integrityToken;
        this.sessionInfo = sessionInfo;
    }
}
