// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): only what the app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A one-thumb seek bar over [min, max] (android:min, android:max; 0..100 when absent). Dragging
 * moves the value; with tick mark texts the value snaps to the nearest tick when the finger lifts.
 * The listener gets the value as both ends of the range.
 */
public class RangeSeekBar extends View {
    private static final int[] ATTRS = sorted(android.R.attr.min, android.R.attr.max);

    private float mMin = 0f;
    private float mMax = 100f;
    private float mValue;
    @Nullable
    private CharSequence[] mTickTexts;
    @ColorInt
    private int mProgressColor = 0xFF4CAF50;
    private final SeekBar mLeftSeekBar = new SeekBar(this);
    @Nullable
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public RangeSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public RangeSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Only android:min and android:max are read from the layout; the RangeSeekBar library
        // reads its own rsb_ attributes such as rsb_min and rsb_max, and none of those has any
        // effect on this view.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            mMin = a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.min), mMin);
            mMax = a.getFloat(Arrays.binarySearch(ATTRS, android.R.attr.max), mMax);
        } finally {
            a.recycle();
        }
        // A max at or below min is replaced here by min + 100, so min 50 with max 10 gives
        // 50..150; the library's setRange throws an IllegalArgumentException for such a range
        // instead.
        if (mMax <= mMin) {
            mMax = mMin + 100f;
        }
        mValue = mMin;
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTypeface(@Nullable Typeface typeface) {
        mPaint.setTypeface(typeface);
        invalidate();
    }

    /** Texts shown under evenly spaced ticks, first at min and last at max. */
    public void setTickMarkTextArray(@Nullable CharSequence[] tickMarkTextArray) {
        mTickTexts = tickMarkTextArray;
        requestLayout();
        invalidate();
    }

    public void setOnRangeChangedListener(@Nullable OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgressColor(@ColorInt int progressColor) {
        mProgressColor = progressColor;
        invalidate();
    }

    @NonNull
    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    private void changeValue(float value, boolean fromUser) {
        float clamped = Math.max(mMin, Math.min(value, mMax));
        if (clamped == mValue) {
            return;
        }
        mValue = clamped;
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mValue, mValue, fromUser);
        }
    }

    private float snapped(float value) {
        if (mTickTexts == null || mTickTexts.length < 2) {
            return value;
        }
        float step = (mMax - mMin) / (mTickTexts.length - 1);
        return mMin + Math.round((value - mMin) / step) * step;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbRadius() {
        return 12 * mDensity;
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        if (width <= 0) {
            return mValue;
        }
        return mMin + (x - trackStart()) / width * (mMax - mMin);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, true);
                }
                changeValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                changeValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeValue(snapped(valueAt(event.getX())), true);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, true);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float text = mTickTexts == null ? 0 : mPaint.getFontSpacing() + 4 * mDensity;
        int height = Math.round(2 * thumbRadius() + text) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + thumbRadius();
        float start = trackStart();
        float end = trackEnd();
        float x = start + (mValue - mMin) / (mMax - mMin) * (end - start);
        mPaint.setStrokeWidth(4 * mDensity);
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(start, cy, end, cy, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawLine(start, cy, x, cy, mPaint);
        Drawable thumb = mLeftSeekBar.getThumb();
        int r = Math.round(thumbRadius());
        if (thumb != null) {
            thumb.setBounds(Math.round(x) - r, Math.round(cy) - r, Math.round(x) + r, Math.round(cy) + r);
            thumb.draw(canvas);
        } else {
            canvas.drawCircle(x, cy, r, mPaint);
        }
        if (mTickTexts != null && mTickTexts.length > 0) {
            mPaint.setColor(0xFF333333);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float ty = cy + r + 4 * mDensity - mPaint.ascent();
            for (int i = 0; i < mTickTexts.length; i++) {
                float tx = mTickTexts.length == 1 ? start : start + i * (end - start) / (mTickTexts.length - 1);
                canvas.drawText(String.valueOf(mTickTexts[i]), tx, ty, mPaint);
            }
        }
    }

    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }
}
