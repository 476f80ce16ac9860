// Stand-in for the Firebase Realtime Database client (not served): listener for the whole value at a location.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
