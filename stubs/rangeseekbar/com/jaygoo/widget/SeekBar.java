// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): only what the app calls.
package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/** The thumb of a RangeSeekBar. */
public class SeekBar {
    private final RangeSeekBar mOwner;
    @Nullable
    private Drawable mThumb;

    SeekBar(RangeSeekBar owner) {
        mOwner = owner;
    }

    public void setThumbDrawableId(@DrawableRes int thumbDrawableId) {
        mThumb = ContextCompat.getDrawable(mOwner.getContext(), thumbDrawableId);
        mOwner.invalidate();
    }

    @Nullable
    Drawable getThumb() {
        return mThumb;
    }
}
