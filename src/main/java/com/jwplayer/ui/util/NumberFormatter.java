package com.jwplayer.ui.util;

import java.text.DecimalFormat;

/**
 * Utility class for providing helper methods for number formatting.
 */
public final class NumberFormatter {
    /**
     * Formats a given number.
     *
     * @param number The number to be formatted.
     * @return A string that represents the given number.
     */
    public static String formatNumber(final double number) {
        // Truncates decimals from the number.
        final int integerNumber = (int) number;

        if (number == integerNumber) {
            return String.format("%d", integerNumber);
        } else {
            return String.format("%s", new DecimalFormat("#.##").format(number));
        }
    }
}
