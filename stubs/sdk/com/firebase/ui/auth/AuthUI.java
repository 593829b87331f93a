// Stand-in for FirebaseUI Auth, which cannot be had here: signing out of the sign-in provider
// signs out of Firebase Auth and answers with a completed Task.
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public class AuthUI {

    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        // Already complete here; FirebaseUI's task completes asynchronously.
        return Tasks.forResult(null);
    }
}
