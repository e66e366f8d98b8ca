// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): only what the app calls.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {
    /** Keys of every position are known at any time. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys are known only for positions that are bound or were recently bound. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        if (scope != SCOPE_MAPPED && scope != SCOPE_CACHED) {
            throw new IllegalArgumentException("Unknown scope: " + scope);
        }
        mScope = scope;
    }

    final int getScope() {
        return mScope;
    }

    @Nullable
    public abstract K getKey(int position);

    /** The position of the key, or RecyclerView.NO_POSITION (-1) when it is not shown. */
    public abstract int getPosition(@NonNull K key);
}
