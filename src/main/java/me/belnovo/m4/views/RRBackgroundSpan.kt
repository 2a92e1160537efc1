/*
 * Draws a run of text as a chip, a rounded rectangle in one color with the text drawn over it in
 * another. Layout first calls getSize, which returns the paint's measured text width rounded to an
 * int, and draw then reuses the same measurement for the rectangle's right edge.
 */
package me.belnovo.m4.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableString
import android.text.style.ReplacementSpan

import androidx.annotation.ColorInt

import me.belnovo.m4.utils.span

import kotlin.math.roundToInt

class RRBackgroundSpan(
    @ColorInt private val textColor: Int,
    @ColorInt private val backgroundColor: Int,
    private val cornerRadius: Float
) : ReplacementSpan() {
    private val bounds = RectF()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The rectangle reaches from the font's top above the baseline down to 1.2 times its
        // bottom descent, which adds a little padding below the text.
        bounds.set(
            x,
            y + paint.fontMetrics.top,
            x + measureText(paint, text, start, end),
            y + (paint.fontMetrics.bottom * 1.2f)
        )

        // The color of the shared paint is set for the fill and then changed for the text.
        paint.color = backgroundColor
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        return measureText(paint, text, start, end).roundToInt()
    }

    private fun measureText(paint: Paint, text: CharSequence?, start: Int, end: Int) =
        paint.measureText(text ?: "", start, end)
}

fun CharSequence?.rrBackgroundSpan(
    @ColorInt textColor: Int,
    @ColorInt backgroundColor: Int,
    cornerRadius: Float
): SpannableString {
    return this.span().apply {
        setSpan(
            RRBackgroundSpan(textColor, backgroundColor, cornerRadius),
            0,
            length,
            0
        )
    }
}
