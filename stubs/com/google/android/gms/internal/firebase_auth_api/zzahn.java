// Stand-in for Firebase Auth's backend: the StartTotpMfaEnrollment response.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzahn implements zzahh {
    public final String sessionInfo;
    public final String sharedSecretKey;
    public final String hashingAlgorithm;
    public final int codeLength;
    public final int codeIntervalSeconds;
    public final long deadline;

    public zzahn(String sessionInfo, String sharedSecretKey, String hashingAlgorithm, int codeLength,
            int codeIntervalSeconds, long deadline) {
        this.sessionInfo = sessionInfo;
        this.sharedSecretKey = sharedSecretKey;
        this.hashingAlgorithm = hashingAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.deadline = deadline;
    }

    public String zza() {
        return sessionInfo;
    }

    public int zzb() {
        return codeIntervalSeconds;
    }

    public int zzc() {
        return codeLength;
    }

    public long zzd() {
        return deadline;
    }

    public String zze() {
        return hashingAlgorithm;
    }

    public String zzf() {
        return sharedSecretKey;
    }
}
