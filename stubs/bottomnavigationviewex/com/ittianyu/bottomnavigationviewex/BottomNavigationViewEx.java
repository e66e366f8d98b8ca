// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex, not served here): only what the app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

/** Material's BottomNavigationView with label typeface, label size and animation switches. */
public class BottomNavigationViewEx extends BottomNavigationView {
    @Nullable
    private Typeface mTypeface;
    private float mTextSizeSp = -1f;
    private boolean mAnimation = true;

    public BottomNavigationViewEx(@NonNull Context context) {
        super(context);
    }

    public BottomNavigationViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Without animation every label is always shown, at one size, and items do not shift. */
    public void enableAnimation(boolean enable) {
        mAnimation = enable;
        // Unlike the library, which changes private fields of the item views by reflection, this
        // stub only sets Material's public label visibility mode and its item shifting switch.
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_AUTO : NavigationBarView.LABEL_VISIBILITY_LABELED);
        setItemHorizontalTranslationEnabled(enable);
        applyLabelStyle();
    }

    public void setTypeface(@Nullable Typeface typeface) {
        mTypeface = typeface;
        applyLabelStyle();
    }

    /** Label size in sp, for selected and unselected items alike. */
    public void setTextSize(float sp) {
        mTextSizeSp = sp;
        applyLabelStyle();
    }

    /** The view of the item at the position, in menu order. */
    @NonNull
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) ((ViewGroup) getMenuView()).getChildAt(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLabelStyle();
    }

    private void applyLabelStyle() {
        ViewGroup menuView = (ViewGroup) getMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            List<TextView> labels = new ArrayList<>();
            collectTextViews(menuView.getChildAt(i), labels);
            for (TextView label : labels) {
                if (mTypeface != null) {
                    label.setTypeface(mTypeface);
                }
                if (mTextSizeSp > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
                } else if (!mAnimation && !labels.isEmpty()) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labels.get(0).getTextSize());
                }
            }
        }
    }

    private static void collectTextViews(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), out);
            }
        }
    }
}
