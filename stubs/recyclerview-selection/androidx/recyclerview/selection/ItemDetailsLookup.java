// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): only what the app calls.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Tells the tracker which item, if any, lies under a touch. */
public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null when the event is over no item. */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /** Position and key of one item, plus where on it a touch selects it. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();

        /** True when a single tap at this point toggles the item, with no long press first. */
        public boolean inSelectionHotspot(@NonNull MotionEvent e) {
            return false;
        }
    }
}
