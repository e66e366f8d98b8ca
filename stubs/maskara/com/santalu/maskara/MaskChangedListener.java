// Stand-in for Maskara (com.santalu.maskara, not served here): only what the app calls.
package com.santalu.maskara;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

/**
 * Rewrites the text of the EditText it watches to the mask after every change. Deleting a literal
 * deletes the typed character before it. Input filters are set aside while the masked text is
 * written, so a filter that drops the mask's literals cannot undo it.
 */
public class MaskChangedListener implements TextWatcher {
    private final Mask mMask;
    private boolean mSelfChange;
    private boolean mDeleting;
    private String mUnmaskedBefore = "";
    private int mChangeStart;
    private int mChangeEnd;

    public MaskChangedListener(@NonNull Mask mask) {
        mMask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mSelfChange) {
            return;
        }
        mDeleting = count > after;
        mUnmaskedBefore = mMask.unmask(s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mSelfChange) {
            return;
        }
        mChangeStart = start;
        mChangeEnd = start + count;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mSelfChange) {
            return;
        }
        String unmasked = mMask.unmask(editable);
        int cursor = Math.min(mChangeEnd, editable.length());
        int typedBeforeCursor = mMask.unmask(editable.subSequence(0, cursor)).length();
        if (mDeleting && unmasked.equals(mUnmaskedBefore)) {
            // Only literals went away: take the typed character in front of them too.
            int typedBeforeStart = mMask.unmask(editable.subSequence(0, Math.min(mChangeStart, editable.length()))).length();
            if (typedBeforeStart > 0) {
                unmasked = unmasked.substring(0, typedBeforeStart - 1) + unmasked.substring(typedBeforeStart);
                typedBeforeCursor = typedBeforeStart - 1;
            }
        }
        boolean atEnd = cursor >= editable.length();
        String masked = mMask.format(unmasked);
        if (!masked.contentEquals(editable)) {
            mSelfChange = true;
            InputFilter[] filters = editable.getFilters();
            editable.setFilters(new InputFilter[0]);
            editable.replace(0, editable.length(), masked);
            editable.setFilters(filters);
            mSelfChange = false;
        }
        int position = atEnd ? masked.length() : mMask.positionAfter(typedBeforeCursor, masked);
        Selection.setSelection(editable, Math.min(position, editable.length()));
    }
}
