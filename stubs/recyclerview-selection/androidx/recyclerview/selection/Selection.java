// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): only what the app calls.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** The selected keys, in the order they were selected. Only the tracker changes it. */
public class Selection<K> implements Iterable<K> {
    private final Set<K> mKeys = new LinkedHashSet<>();

    Selection() {
    }

    public boolean contains(@Nullable K key) {
        return mKeys.contains(key);
    }

    public int size() {
        return mKeys.size();
    }

    public boolean isEmpty() {
        return mKeys.isEmpty();
    }

    /** Iterates over a snapshot, so the selection may change while a caller walks it. */
    @NonNull
    @Override
    public Iterator<K> iterator() {
        return new ArrayList<>(mKeys).iterator();
    }

    boolean add(@NonNull K key) {
        return mKeys.add(key);
    }

    boolean remove(@NonNull K key) {
        return mKeys.remove(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Selection && mKeys.equals(((Selection<?>) other).mKeys);
    }

    @Override
    public int hashCode() {
        return mKeys.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Selection{" + mKeys + "}";
    }
}
