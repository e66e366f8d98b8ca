// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): only what the app calls.
package androidx.recyclerview.selection;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/** Names the key type of a tracker (the app never saves a tracker's state). */
public final class StorageStrategy<K> {
    private final Class<K> mType;

    private StorageStrategy(@NonNull Class<K> type) {
        mType = type;
    }

    @NonNull
    Class<K> getKeyType() {
        return mType;
    }

    @NonNull
    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(@NonNull Class<K> type) {
        return new StorageStrategy<>(type);
    }

    @NonNull
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }
}
