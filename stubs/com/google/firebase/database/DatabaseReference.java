// Stand-in for the Firebase Realtime Database client (not served): a location in the in-memory database.
// Writes take effect at once; their Task completes, and listeners hear of them, on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(String path) {
        super(path, null, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(FirebaseDatabase.join(path, pathString));
    }

    public DatabaseReference push() {
        return child(FirebaseDatabase.getInstance().pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        return FirebaseDatabase.getInstance().write(Collections.singletonMap(path, FirebaseDatabase.toNode(value)));
    }

    public void setValue(Object value, final CompletionListener listener) {
        setValue(value).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                listener.onComplete(null, DatabaseReference.this);
            }
        });
    }

    /** Writes each value at its key, a child name or a path such as "/a/b", relative to this location. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(FirebaseDatabase.join(path, e.getKey()), FirebaseDatabase.toNode(e.getValue()));
        }
        return FirebaseDatabase.getInstance().write(writes);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
