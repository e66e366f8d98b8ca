// Stand-in for androidx.room:room-rxjava3 (not served here): only what the app calls.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;

/** Thrown by a generated DAO when a query for a single value finds no row. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(@NonNull String message) {
        super(message);
    }
}
