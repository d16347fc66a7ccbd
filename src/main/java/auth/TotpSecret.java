/*
 * An immutable result of starting TOTP enrollment. It holds the shared secret and code settings an
 * authenticator needs, plus the session info and deadline for finishing enrollment with the given
 * FirebaseAuth.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

public final class TotpSecret {
    public final String sharedSecretKey;
    public final String hashingAlgorithm;
    /**
     * Each generated code has codeLength digits and is valid for one interval of
     * codeIntervalSeconds.
     */
    public final int codeLength;
    public final int codeIntervalSeconds;
    public final long enrollmentCompletionDeadline;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public TotpSecret(String sharedSecretKey, String hashingAlgorithm, int codeLength, int codeIntervalSeconds,
            long enrollmentCompletionDeadline, String sessionInfo, FirebaseAuth auth) {
        this.sharedSecretKey = sharedSecretKey;
        this.hashingAlgorithm = hashingAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.enrollmentCompletionDeadline = enrollmentCompletionDeadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
