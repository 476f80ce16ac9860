/*
 * Launch screen that makes sure a Firebase user exists and has a profile record before moving on.
 * onCreate either reuses the signed-in user or signs in anonymously, and both paths end in
 * checkUserRecord. That method reads Users/<uid> once, creates the record when it is absent, and
 * only then starts AppIntroActivity and closes itself. A failed sign-in or a cancelled read shows
 * a toast and leaves the splash on screen.
 */
package com.dalnovel.streetcricketscorer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. Signs the user in when nobody is, makes sure the Users/<uid> record that every
 * screen reads exists, then hands on to the intro (which skips on to the home screen once seen).
 */
public class SplashActivity extends AppCompatActivity {

    ImageView img_logo;
    ProgressBar progressbar;
    FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        img_logo = findViewById(R.id.img_logo);
        progressbar = findViewById(R.id.progressbar);

        mAuth = FirebaseAuth.getInstance();
        // A user kept from an earlier session skips sign-in and goes straight to the record check.
        if (mAuth.getCurrentUser() != null) {
            checkUserRecord(mAuth.getCurrentUser());
        } else {
            // Anonymous sign-in yields a uid without asking for credentials; the record is checked
            // only when the task succeeds.
            mAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        // On success the result's user is the account just signed in, so its uid
                        // keys the record.
                        checkUserRecord(task.getResult().getUser());
                    } else {
                        Toast.makeText(SplashActivity.this, "Sign in failed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * On the first sign-in the user gets a record: name, email, the "default" picture and the
     * push token ("-" while none is known).
     */
    public void checkUserRecord(final FirebaseUser user) {
        final DatabaseReference userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(user.getUid());
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // An existing record is left as it is, so a returning user keeps the stored name,
                // picture and token.
                if (!dataSnapshot.exists()) {
                    Map userMap = new HashMap();
                    userMap.put("username", user.getDisplayName() == null ? "-" : user.getDisplayName());
                    userMap.put("userEmail", user.getEmail() == null ? "-" : user.getEmail());
                    userMap.put("userImagePath", "default");
                    userMap.put("device_token", "-");
                    // updateChildren writes only these four keys and is not awaited, so the intro
                    // starts at once whether or not the write has finished.
                    userRef.updateChildren(userMap);
                }
                startActivity(new Intent(SplashActivity.this, AppIntroActivity.class));
                // finish removes the splash from the back stack, so Back from the intro does not
                // return here.
                finish();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Nothing navigates on a cancelled read; the user stays on the splash with the
                // error text.
                Toast.makeText(SplashActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
