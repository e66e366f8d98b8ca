// Stand-in for StickyHeader (com.shuhart.stickyheader, not served here): only what the app calls.
package com.shuhart.stickyheader;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws, over the top of the list, the header of the section of the first visible row; the next
 * section's header pushes it up as it arrives.
 */
public class StickyHeaderItemDecorator extends RecyclerView.ItemDecoration {
    private final StickyAdapter<RecyclerView.ViewHolder, ?> mAdapter;
    @Nullable
    private RecyclerView mRecyclerView;
    @Nullable
    private RecyclerView.ViewHolder mHeaderHolder;
    private int mBoundHeaderPosition = RecyclerView.NO_POSITION;

    @SuppressWarnings("unchecked")
    public StickyHeaderItemDecorator(@NonNull StickyAdapter<?, ?> adapter) {
        mAdapter = (StickyAdapter<RecyclerView.ViewHolder, ?>) adapter;
        // Any data change may change the header's content: bind it again on the next draw.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mBoundHeaderPosition = RecyclerView.NO_POSITION;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
        }
        mRecyclerView = recyclerView;
        mHeaderHolder = null;
        mBoundHeaderPosition = RecyclerView.NO_POSITION;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (parent.getChildCount() == 0) {
            return;
        }
        View top = parent.getChildAt(0);
        int topPosition = parent.getChildAdapterPosition(top);
        if (topPosition == RecyclerView.NO_POSITION || topPosition >= mAdapter.getItemCount()) {
            return;
        }
        int headerPosition = mAdapter.getHeaderPositionForItem(topPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindHeader(parent, headerPosition);
        float offset = 0f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == headerPosition || position >= mAdapter.getItemCount()) {
                continue;
            }
            if (mAdapter.getHeaderPositionForItem(position) == position && child.getTop() > 0) {
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset);
        header.draw(canvas);
        canvas.restore();
    }

    private View bindHeader(RecyclerView parent, int headerPosition) {
        if (mHeaderHolder == null) {
            mHeaderHolder = mAdapter.onCreateHeaderViewHolder(parent);
            mBoundHeaderPosition = RecyclerView.NO_POSITION;
            if (mHeaderHolder.itemView.getLayoutParams() == null) {
                mHeaderHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        View header = mHeaderHolder.itemView;
        if (mBoundHeaderPosition != headerPosition || header.isLayoutRequested()) {
            mAdapter.onBindHeaderViewHolder(mHeaderHolder, headerPosition);
            mBoundHeaderPosition = headerPosition;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }
}
