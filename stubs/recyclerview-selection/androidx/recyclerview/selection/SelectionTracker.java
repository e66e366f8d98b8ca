// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): only what the app calls.
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the selected keys of one RecyclerView. A tap on an item's hotspot (or on any item while
 * something is selected) toggles it; every change is checked by the predicate, shown through
 * adapter change notifications (payload {@link #SELECTION_CHANGED_MARKER}) and told to observers.
 */
public class SelectionTracker<K> {
    /** Payload of the item change notifications sent to the adapter on a selection change. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final String mSelectionId;
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final ItemDetailsLookup<K> mDetailsLookup;
    /**
     * The storage strategy and the selection id are only kept. This tracker has no
     * onSaveInstanceState or onRestoreInstanceState, so its selection does not outlive the saved
     * state of its screen, unlike the AndroidX tracker, which saves and restores the selection
     * through its storage strategy.
     */
    private final StorageStrategy<K> mStorage;
    private final SelectionPredicate<K> mPredicate;
    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    /** Keys whose predicate check is running: a nested change of the same key skips the check. */
    private final Set<K> mChecking = new HashSet<>();

    SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage, SelectionPredicate<K> predicate) {
        mSelectionId = selectionId;
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mDetailsLookup = detailsLookup;
        mStorage = storage;
        mPredicate = predicate;
        // Only taps are watched. Unlike the AndroidX tracker, a long press on an item does not
        // start a selection here, and there is no drag or mouse band selection. A selection can
        // begin only from a tap on an item's hotspot or from a call to select.
        recyclerView.addOnItemTouchListener(new TapListener());
    }

    public void addObserver(@NonNull SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    /** The live selection. */
    @NonNull
    public Selection<K> getSelection() {
        return mSelection;
    }

    public boolean isSelected(@Nullable K key) {
        return key != null && mSelection.contains(key);
    }

    /** Selects the key if the predicate lets it; in single mode the previous key is dropped. */
    public boolean select(@NonNull K key) {
        if (mSelection.contains(key) || !allowed(key, true)) {
            return false;
        }
        if (!mPredicate.canSelectMultiple()) {
            for (K other : mSelection) {
                if (!other.equals(key) && mSelection.remove(other)) {
                    onItemStateChanged(other, false);
                }
            }
        }
        if (!mSelection.add(key)) {
            return false;
        }
        onItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    /** Deselects the key if the predicate lets it. */
    public boolean deselect(@NonNull K key) {
        if (!mSelection.contains(key) || !allowed(key, false)) {
            return false;
        }
        if (!mSelection.remove(key)) {
            return false;
        }
        onItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    /** Drops every key, without asking the predicate. True when something was selected. */
    public boolean clearSelection() {
        if (mSelection.isEmpty()) {
            return false;
        }
        for (K key : mSelection) {
            mSelection.remove(key);
            onItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    private boolean allowed(K key, boolean nextState) {
        if (!mChecking.add(key)) {
            return true;
        }
        try {
            return mPredicate.canSetStateForKey(key, nextState);
        } finally {
            mChecking.remove(key);
        }
    }

    private void onItemStateChanged(K key, boolean selected) {
        int position = mKeyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount()) {
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(() -> {
                    if (position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
                    }
                });
            } else {
                adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
            }
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }

    /** Toggles the tapped item: on its hotspot, or anywhere on it once something is selected. */
    private void onTap(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        if (details == null) {
            return;
        }
        K key = details.getSelectionKey();
        int position = details.getPosition();
        if (key == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (!details.inSelectionHotspot(e) && !hasSelection()) {
            return;
        }
        boolean nextState = !mSelection.contains(key);
        if (!mPredicate.canSetStateAtPosition(position, nextState)) {
            return;
        }
        if (nextState) {
            select(key);
        } else {
            deselect(key);
        }
    }

    /** Watches the list's touches without taking them from the rows. */
    private final class TapListener implements RecyclerView.OnItemTouchListener {
        private float mDownX;
        private float mDownY;
        private boolean mTapCandidate;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mTapCandidate = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(e.getX() - mDownX) > slop || Math.abs(e.getY() - mDownY) > slop) {
                        mTapCandidate = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mTapCandidate && Math.abs(e.getX() - mDownX) <= slop && Math.abs(e.getY() - mDownY) <= slop) {
                        onTap(e);
                    }
                    mTapCandidate = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mTapCandidate = false;
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /** Decides which keys and positions may change state, and whether more than one may be selected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Told about selection changes. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    /** Builds a tracker for a RecyclerView that already has its adapter. */
    public static final class Builder<K> {
        private final String mSelectionId;
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private final StorageStrategy<K> mStorage;
        private SelectionPredicate<K> mPredicate = SelectionPredicates.createSelectAnything();

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            if (selectionId.trim().isEmpty()) {
                throw new IllegalArgumentException("A selection id is required");
            }
            if (recyclerView.getAdapter() == null) {
                throw new IllegalArgumentException("The RecyclerView needs its adapter before the tracker is built");
            }
            mSelectionId = selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            mPredicate = predicate;
            return this;
        }

        @NonNull
        public SelectionTracker<K> build() {
            return new SelectionTracker<>(mSelectionId, mRecyclerView, mKeyProvider, mDetailsLookup, mStorage, mPredicate);
        }
    }
}
