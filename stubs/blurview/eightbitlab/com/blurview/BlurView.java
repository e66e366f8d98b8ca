// Stand-in for BlurView (eightbitlab.com.blurview, not served here): only what the app calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that keeps its blur set-up (root, algorithm, frame-clear drawable, enabled,
 * radius); its content is drawn unblurred.
 */
public class BlurView extends FrameLayout {
    @Nullable
    private android.view.ViewGroup mRoot;
    @Nullable
    private RenderScriptBlur mAlgorithm;
    @Nullable
    private Drawable mFrameClearDrawable;
    private boolean mBlurEnabled;
    private float mBlurRadius;

    public BlurView(@NonNull Context context) {
        super(context);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public BlurView setupWith(@NonNull android.view.ViewGroup rootView) {
        return setupWith(rootView, null);
    }

    @NonNull
    public BlurView setupWith(@NonNull android.view.ViewGroup rootView, @Nullable RenderScriptBlur algorithm) {
        // This stub only records the set-up. Unlike the library, which draws a blur of the root's
        // content behind its children, it draws no blur, so the root, algorithm, drawable and
        // radius have no effect.
        mRoot = rootView;
        mAlgorithm = algorithm;
        mBlurEnabled = true;
        return this;
    }

    @NonNull
    public BlurView setFrameClearDrawable(@Nullable Drawable frameClearDrawable) {
        mFrameClearDrawable = frameClearDrawable;
        return this;
    }

    @NonNull
    public BlurView setBlurEnabled(boolean enabled) {
        mBlurEnabled = enabled;
        invalidate();
        return this;
    }

    @NonNull
    public BlurView setBlurRadius(float radius) {
        mBlurRadius = radius;
        invalidate();
        return this;
    }
}
