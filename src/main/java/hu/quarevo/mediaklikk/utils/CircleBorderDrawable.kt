/*
 * Draws a filled circle with an optional 5-pixel ring, centred in the drawable's bounds.
 */
package hu.quarevo.mediaklikk.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.min

class CircleBorderDrawable(fillColor: Int, borderColor: Int) : Drawable() {
    private val borderPaint = Paint()
    private val fillPaint = Paint()

    init {
        // A zero border color leaves borderPaint in its default state, and draw still uses it for
        // the outer circle.
        if (borderColor != 0) {
            borderPaint!!.color = borderColor
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = 5f
        }
        fillPaint!!.color = fillColor
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val cx = bounds.centerX().toFloat()
        val cy = bounds.centerY().toFloat()
        // Radius is half the shorter side minus 5, so 100x80 bounds give 35. The fill circle is
        // then shrunk by half the stroke width, which gives 32.5 with a border.
        val radius = min(bounds.width(), bounds.height()) / 2.0f - 5
        canvas.drawCircle(cx, cy, radius, borderPaint!!)
        canvas.drawCircle(cx, cy, radius - borderPaint.strokeWidth / 2, fillPaint!!)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
