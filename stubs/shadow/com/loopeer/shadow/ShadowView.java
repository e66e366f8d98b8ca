// Stand-in for ShadowView (com.loopeer.shadow, not served here): only what the app calls.
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A FrameLayout that draws a thin shadow line in its shadow colour around its content. */
public class ShadowView extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @ColorInt
    private int mShadowColor = 0x33000000;

    public ShadowView(@NonNull Context context) {
        this(context, null);
    }

    public ShadowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setShadowColor(@ColorInt int shadowColor) {
        mShadowColor = shadowColor;
        invalidate();
    }

    /**
     * Only a thin outline, one density unit wide, is drawn in the shadow colour, and nothing when
     * that colour's alpha byte is zero. The library's ShadowView paints a blurred shadow with
     * radius, offsets and corner radius.
     */
    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        if ((mShadowColor >>> 24) != 0) {
            mPaint.setColor(mShadowColor);
            float half = mPaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mPaint);
        }
        super.dispatchDraw(canvas);
    }
}
