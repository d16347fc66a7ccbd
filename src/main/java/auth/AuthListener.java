/*
 * A callback that receives the FirebaseAuth instance whose state changed.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

public interface AuthListener {
    void onAuthChanged(FirebaseAuth auth);
}
