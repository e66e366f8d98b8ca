// Stand-in for Maskara (com.santalu.maskara, not served here): only what the app calls.
package com.santalu.maskara;

import androidx.annotation.NonNull;

/**
 * A text mask such as "## ## ## ## ##": each placeholder character ('#' unless given) takes one
 * typed character, every other character is a literal written by the mask.
 */
public final class Mask {
    public static final char DEFAULT_CHARACTER = '#';

    private final String mValue;
    private final char mCharacter;

    public Mask(@NonNull String value) {
        this(value, DEFAULT_CHARACTER);
    }

    public Mask(@NonNull String value, char character) {
        mValue = value;
        mCharacter = character;
    }

    private boolean isPlaceholder(int index) {
        return mValue.charAt(index) == mCharacter;
    }

    /** The typed characters of a masked (or partly masked) text, literals left out. */
    @NonNull
    String unmask(@NonNull CharSequence text) {
        StringBuilder out = new StringBuilder();
        int m = 0;
        for (int t = 0; t < text.length() && m < mValue.length(); t++) {
            char c = text.charAt(t);
            if (!isPlaceholder(m) && c == mValue.charAt(m)) {
                m++;
                continue;
            }
            while (m < mValue.length() && !isPlaceholder(m)) {
                m++;
            }
            if (m < mValue.length()) {
                out.append(c);
                m++;
            }
        }
        return out.toString();
    }

    /** The masked text of the typed characters: literals up to the last typed one; extra input is dropped. */
    @NonNull
    String format(@NonNull String unmasked) {
        StringBuilder out = new StringBuilder();
        int u = 0;
        for (int m = 0; m < mValue.length() && u < unmasked.length(); m++) {
            out.append(isPlaceholder(m) ? unmasked.charAt(u++) : mValue.charAt(m));
        }
        return out.toString();
    }

    /** Where the cursor goes in the masked text after the given count of typed characters. */
    int positionAfter(int typed, @NonNull String masked) {
        if (typed <= 0) {
            return 0;
        }
        int seen = 0;
        for (int m = 0; m < masked.length(); m++) {
            if (isPlaceholder(m) && ++seen == typed) {
                return m + 1;
            }
        }
        return masked.length();
    }
}
