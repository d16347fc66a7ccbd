/*
 * Finishes a sign-in task from one broadcast. onReceive unregisters itself and clears holder.flag,
 * then completes the task source with the intent's credential or fails it.
 */
package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tasks.MultiStateHolder;

import authapi.AuthApiException;

import broadcast.LocalBroadcastManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import credentials.FederatedProvider;
import credentials.IdpCredential;

// Takes the one auth intent of a sign-in flow: stops listening, then completes the flow's task
// with the credential the intent carries.
public final class AuthIntentReceiver extends BroadcastReceiver {
    public final MultiStateHolder holder;
    public final TaskCompletionSource source;

    public AuthIntentReceiver(MultiStateHolder holder, Activity activity, TaskCompletionSource source,
            FirebaseAuth auth, FederatedProvider provider) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first keeps later broadcasts from reaching this receiver and completing
        // the same TaskCompletionSource again, which would throw.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        holder.flag = false;
        IdpCredential credential = MultiStateHolder.fromAuthIntent(intent);
        // A null credential fails the task with AuthApiException instead of succeeding with null.
        if (credential != null) {
            source.setResult(credential);
        } else {
            source.setException(new AuthApiException("No credential in the auth intent"));
        }
    }
}
