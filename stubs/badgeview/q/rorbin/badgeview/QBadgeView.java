// Stand-in for BadgeView (q.rorbin.badgeview, not served here): only what the app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * Draws a red number badge over its target: as a full-size child when the target is a ViewGroup,
 * otherwise in the overlay of the target's parent, kept on the target's bounds.
 */
public class QBadgeView extends View implements Badge {
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private View mTarget;
    private final OnLayoutChangeListener mFollowTarget =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> layout(left, top, right, bottom);
    private int mNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(@NonNull Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBackground.setColor(0xFFE84E40);
        mText.setColor(0xFFFFFFFF);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        mOffsetX = mOffsetY = 1 * mDensity;
        setVisibility(GONE);
    }

    @NonNull
    @Override
    public Badge bindTarget(@NonNull View targetView) {
        detach();
        mTarget = targetView;
        // Unlike the library, which takes the target out of its parent and puts it back inside a
        // new container view together with the badge, this stub adds the badge inside a ViewGroup
        // target, or else to the overlay of the target's parent, so the view hierarchy stays as it
        // was.
        if (targetView instanceof ViewGroup) {
            ((ViewGroup) targetView).addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (targetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) targetView.getParent()).getOverlay().add(this);
            targetView.addOnLayoutChangeListener(mFollowTarget);
            layout(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
        }
        return this;
    }

    private void detach() {
        if (mTarget == null) {
            return;
        }
        mTarget.removeOnLayoutChangeListener(mFollowTarget);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup && parent == mTarget) {
            ((ViewGroup) parent).removeView(this);
        } else if (mTarget.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTarget.getParent()).getOverlay().remove(this);
        }
        mTarget = null;
    }

    @NonNull
    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mNumber = badgeNumber;
        setContentDescription(badgeNumber == 0 ? null : badgeText());
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @NonNull
    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        invalidate();
        return this;
    }

    @NonNull
    @Override
    public Badge setBadgeGravity(int gravity) {
        // Any gravity is accepted here, whereas the library throws IllegalStateException for a
        // gravity outside its fixed set of corner, edge and center combinations.
        mGravity = gravity;
        invalidate();
        return this;
    }

    private String badgeText() {
        return mNumber < 0 ? "" : mNumber > 99 ? "99+" : String.valueOf(mNumber);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (mNumber == 0) {
            return;
        }
        String text = badgeText();
        Paint.FontMetrics metrics = mText.getFontMetrics();
        float height = text.isEmpty() ? 8 * mDensity : (metrics.descent - metrics.ascent) + 4 * mDensity;
        float width = text.isEmpty() ? height : Math.max(height, mText.measureText(text) + 8 * mDensity);
        int gravity = Gravity.getAbsoluteGravity(mGravity, ViewCompat.getLayoutDirection(this));
        float x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x = mOffsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                x = (getWidth() - width) / 2f + mOffsetX;
                break;
            default:
                x = getWidth() - width - mOffsetX;
                break;
        }
        float y;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                y = getHeight() - height - mOffsetY;
                break;
            case Gravity.CENTER_VERTICAL:
                y = (getHeight() - height) / 2f + mOffsetY;
                break;
            default:
                y = mOffsetY;
                break;
        }
        mRect.set(x, y, x + width, y + height);
        canvas.drawRoundRect(mRect, height / 2f, height / 2f, mBackground);
        if (!text.isEmpty()) {
            canvas.drawText(text, mRect.centerX(), mRect.centerY() - (metrics.ascent + metrics.descent) / 2f, mText);
        }
    }
}
