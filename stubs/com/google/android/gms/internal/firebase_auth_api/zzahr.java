// Stand-in for Firebase Auth's backend: the verify-assertion request, sent as parcel bytes.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzahr implements Parcelable {
    public static final Parcelable.Creator<zzahr> CREATOR = new Parcelable.Creator<zzahr>() {
        @Override
        public zzahr createFromParcel(Parcel in) {
            zzahr request = new zzahr(in.readString(), in.readString(), in.readString());
            request.returnSecureToken = in.readInt() != 0;
            return request;
        }

        @Override
        public zzahr[] newArray(int size) {
            return new zzahr[size];
        }
    };

    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public boolean returnSecureToken;

    public zzahr(String providerId, String idToken, String accessToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public zzahr zzc(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(providerId);
        out.writeString(idToken);
        out.writeString(accessToken);
        out.writeInt(returnSecureToken ? 1 : 0);
    }
}
