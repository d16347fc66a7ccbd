// Stand-in for Firebase Auth's entry point: the app it serves and its auth state listeners.
package com.google.firebase.auth;

import auth.AuthListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAuth {
    // The app's name.
    public final String a;
    public final CopyOnWriteArrayList<AuthListener> d = new CopyOnWriteArrayList<>();

    public FirebaseAuth(String appName) {
        this.a = appName;
    }
}
