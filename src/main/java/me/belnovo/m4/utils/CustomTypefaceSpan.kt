/*
 * Swaps in a given typeface when text is both measured and drawn, faking any bold or italic that
 * the paint's earlier typeface had but the new one lacks.
 */
package me.belnovo.m4.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * extension of TypefaceSpan to properly disregard the element's existing typeface for bold/italic, etc.
 */
class CustomTypefaceSpan(family: String, val newTypeface: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(paint: TextPaint) {
        applyCustomTypeface(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint)
    }

    private fun applyCustomTypeface(paint: TextPaint) {
        val existingStyle = paint.typeface?.style ?: 0
        // Keeps only the styles the old face had and the new one lacks: an old BOLD_ITALIC (3)
        // face replaced by a BOLD (1) face leaves 2, so only italic is faked.
        val fakeStyle = existingStyle and newTypeface.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = newTypeface
    }
}
