/*
 * Shared base for Rfc3339 implementations that supplies a check rejecting second fractions longer
 * than nine digits.
 */
package com.ethlo.time.internal;

import com.ethlo.time.ITU$$ExternalSyntheticApiModelOutline0;

public abstract class AbstractRfc3339 implements Rfc3339 {
    public static final int MAX_FRACTION_DIGITS = 9;

    /**
     * Nine or fewer digits pass silently, while ten or more throw an exception naming the count,
     * e.g. "got 10".
     */
    protected void assertMaxFractionDigits(int fractionDigits) {
        if (fractionDigits > MAX_FRACTION_DIGITS) {
            ITU$$ExternalSyntheticApiModelOutline0.m_4();
            throw ITU$$ExternalSyntheticApiModelOutline0.m("Maximum supported number of fraction digits in second is 9, got " + fractionDigits);
        }
    }
}
