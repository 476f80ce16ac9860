// Stand-in for the Firebase Realtime Database client (not served). The in-memory database has no server,
// rules or network, so it never cancels a listener and never makes one of these; the type is what the
// listeners' onCancelled takes.
package com.google.firebase.database;

public class DatabaseError {
    private final String message, details;

    private DatabaseError(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
