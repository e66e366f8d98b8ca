// Stand-in for Maskara (com.santalu.maskara, not served here): only what the app calls.
package com.santalu.maskara.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.santalu.maskara.Mask;
import com.santalu.maskara.MaskChangedListener;

/**
 * An EditText that masks its text with the layout's app:mask (and app:maskCharacter, '#' when
 * absent); with no mask it is a plain EditText.
 */
public class MaskEditText extends AppCompatEditText {
    public MaskEditText(@NonNull Context context) {
        super(context);
    }

    public MaskEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyMask(context, attrs);
    }

    public MaskEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMask(context, attrs);
    }

    private void applyMask(Context context, @Nullable AttributeSet attrs) {
        String mask = readAttribute(context, attrs, "mask");
        String character = readAttribute(context, attrs, "maskCharacter");
        if (mask != null && !mask.isEmpty()) {
            char placeholder = character != null && !character.isEmpty() ? character.charAt(0) : Mask.DEFAULT_CHARACTER;
            addTextChangedListener(new MaskChangedListener(new Mask(mask, placeholder)));
        }
    }

    /**
     * Looks only at attributes on the view's own tag, by name in any namespace, so a mask given in
     * a style or theme is ignored, unlike the library's styled attributes.
     */
    @Nullable
    private static String readAttribute(Context context, @Nullable AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int resource = attrs.getAttributeResourceValue(i, 0);
                return resource != 0 ? context.getString(resource) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
