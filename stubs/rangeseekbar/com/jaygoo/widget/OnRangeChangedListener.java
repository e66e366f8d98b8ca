// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): only what the app calls.
package com.jaygoo.widget;

/** Told of value changes and of the start and end of each drag. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
