// Stand-in for the Firebase Authentication client (the sign-in service is not rebuilt). signInAnonymously signs in
// the one account set by the Java system properties auth.uid, auth.name and auth.email.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in account, or null until signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser(System.getProperty("auth.uid", "localuser"),
                System.getProperty("auth.name", "Local User"), System.getProperty("auth.email", "localuser@localhost"));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
