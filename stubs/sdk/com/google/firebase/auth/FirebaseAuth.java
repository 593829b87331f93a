// Stand-in for Firebase Auth, which cannot be had here: no user is signed in; only a test's own
// call to signInForTest may sign one in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    // For tests only: signs in a user with this uid.
    public FirebaseUser signInForTest(String uid) {
        currentUser = new FirebaseUser(uid);
        return currentUser;
    }
}
