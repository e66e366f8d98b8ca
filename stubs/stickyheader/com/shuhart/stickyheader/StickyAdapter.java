// Stand-in for StickyHeader (com.shuhart.stickyheader, not served here): only what the app calls.
package com.shuhart.stickyheader;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items are grouped under header items. SVH is the holder of the header drawn on
 * top of the list by StickyHeaderItemDecorator, VH the holder of the list's own rows.
 */
public abstract class StickyAdapter<SVH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * The adapter position of the header of the item's section (a header gives its own position),
     * or RecyclerView.NO_POSITION when the item has no header.
     */
    public abstract int getHeaderPositionForItem(int itemPosition);

    /** Fills the sticky header with the header at headerPosition. */
    public abstract void onBindHeaderViewHolder(@NonNull SVH holder, int headerPosition);

    /** Creates the one holder used for the sticky header. */
    @NonNull
    public abstract SVH onCreateHeaderViewHolder(@NonNull ViewGroup parent);
}
