// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): only what the app calls.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

/** Ready-made predicates: any key, one at a time or many. */
public final class SelectionPredicates {
    private SelectionPredicates() {
    }

    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new Anything<>(true);
    }

    @NonNull
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return new Anything<>(false);
    }

    private static final class Anything<K> extends SelectionTracker.SelectionPredicate<K> {
        private final boolean mMultiple;

        Anything(boolean multiple) {
            mMultiple = multiple;
        }

        @Override
        public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSetStateAtPosition(int position, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSelectMultiple() {
            return mMultiple;
        }
    }
}
