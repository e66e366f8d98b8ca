// Stand-in for SimpleRatingBar (com.willy.ratingbar, not served here): only what the app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A row of stars that keeps a rating in [minimum stars, number of stars], in steps. A touch or
 * drag sets it (unless android:isIndicator); each change is reported to the listener. Layout
 * attributes: android:numStars (5), android:rating, android:stepSize (1), android:isIndicator,
 * android:progressTint (filled stars), android:progressBackgroundTint (empty stars).
 */
public class BaseRatingBar extends View {

    /** Told of every change of the rating. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int[] ATTRS = sorted(android.R.attr.numStars, android.R.attr.rating, android.R.attr.stepSize,
            android.R.attr.isIndicator, android.R.attr.progressTint, android.R.attr.progressBackgroundTint);

    private int mNumStars = 5;
    private float mRating;
    private float mMinimumStars;
    private float mStepSize = 1f;
    private boolean mIndicator;
    private int mFilledColor = 0xFFFFC107;
    private int mEmptyColor = 0xFFE0E0E0;
    @Nullable
    private OnRatingChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public BaseRatingBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The platform android: attributes are read here (numStars, rating, stepSize, isIndicator
        // and the two tints). The library's rating bar takes its own srb_ attributes instead, such
        // as srb_numStars and srb_drawableFilled.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            mNumStars = Math.max(1, a.getInt(index(android.R.attr.numStars), mNumStars));
            mStepSize = Math.max(0.1f, a.getFloat(index(android.R.attr.stepSize), mStepSize));
            mIndicator = a.getBoolean(index(android.R.attr.isIndicator), false);
            ColorStateList filled = a.getColorStateList(index(android.R.attr.progressTint));
            ColorStateList empty = a.getColorStateList(index(android.R.attr.progressBackgroundTint));
            if (filled != null) {
                mFilledColor = filled.getDefaultColor();
            }
            if (empty != null) {
                mEmptyColor = empty.getDefaultColor();
            }
            mRating = clamp(a.getFloat(index(android.R.attr.rating), 0f));
        } finally {
            a.recycle();
        }
        updateDescription();
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    /** The lowest rating a touch can set; the current rating is raised to it. */
    public void setMinimumStars(float minimumStars) {
        mMinimumStars = Math.max(0f, Math.min(minimumStars, mNumStars));
        if (mRating < mMinimumStars) {
            changeRating(mMinimumStars, false);
        }
    }

    public void setOnRatingChangeListener(@Nullable OnRatingChangeListener listener) {
        mListener = listener;
    }

    private void changeRating(float rating, boolean fromUser) {
        float value = clamp(rating);
        if (value == mRating) {
            return;
        }
        mRating = value;
        updateDescription();
        invalidate();
        if (mListener != null) {
            mListener.onRatingChange(this, mRating, fromUser);
        }
    }

    private float clamp(float rating) {
        float stepped = Math.round(rating / mStepSize) * mStepSize;
        return Math.max(mMinimumStars, Math.min(stepped, mNumStars));
    }

    private void updateDescription() {
        setContentDescription(mRating + "/" + mNumStars);
    }

    /**
     * There is no clear-rating behaviour. With the library's srb_clearRatingEnabled, on by
     * default, tapping the star already chosen resets the rating to zero. Here every tap only sets
     * the stepped rating.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndicator || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                float stars = (event.getX() - getPaddingLeft()) / (width / mNumStars);
                float stepped = (float) Math.ceil(stars / mStepSize) * mStepSize;
                changeRating(stepped, true);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(mNumStars * star + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Stars are path-drawn in two flat colours on this one View. The library lays out a row of
     * star views built from empty and filled drawables.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mNumStars;
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < mNumStars; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            starPath(cx, cy, size * 0.45f);
            mPaint.setColor(mEmptyColor);
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f);
                mPaint.setColor(mFilledColor);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float radius) {
        mStar.reset();
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 2 + p * Math.PI / 5;
            float r = p % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (p == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    private static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }
}
