/*
 * Extension helpers that wrap a nullable CharSequence in a SpannableString carrying one span
 * across its whole length (color, underline, bold, italic, font, relative size, click handler or
 * icon), plus operators that concatenate and join such pieces. Each styling call starts from
 * span(), which turns null into empty text, and copying a Spanned into a new SpannableString
 * carries its existing spans along, so chained calls stack their styles. Fonts loaded by resource
 * id are cached in a shared map. createTagSequence combines these helpers into a row of clickable
 * hashtag chips with rounded backgrounds.
 */
package me.belnovo.m4.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import hu.quarevo.mediaklikk.api_23.model.Tag
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import me.belnovo.m4.views.rrBackgroundSpan

/*
Android's spannable API is kind of ugly. These extension functions make it easier to use.
*/
val fontMap: MutableMap<Int, Typeface> = mutableMapOf()

fun CharSequence?.isNotEmptyOrNull(): Boolean = this.isNullOrEmpty().not()

fun CharSequence?.ifNullOrEmpty(default: CharSequence): CharSequence = if (isNullOrEmpty()) default else this

/**
 * Returns an empty span when false, but the argument is evaluated either way because it is not a
 * lambda.
 */
inline infix fun Boolean.times(spannableString: SpannableString): SpannableString = if (!this) "".span() else spannableString
/**
 * The lambda form calls the provider only when true and gives null otherwise.
 */
inline infix fun <T> Boolean.times(valueProvider: () -> T): T? = if (this) valueProvider() else null

fun CharSequence?.span() = SpannableString(this ?: "")

fun CharSequence?.color(color: Int): SpannableString {
    return this.span().apply {
        setSpan(ForegroundColorSpan(color), 0, length, 0)
    }
}

fun CharSequence?.underline(): SpannableString {
    return this.span().apply {
        setSpan(UnderlineSpan(), 0, length, 0)
    }
}

fun CharSequence?.bold(): SpannableString {
    return this.span().apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
    }
}

fun CharSequence?.italic(): SpannableString {
    return this.span().apply {
        setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0)
    }
}

fun CharSequence?.font(typeface: Typeface): SpannableString {
    return this.span().apply {
        // The family name stays empty because CustomTypefaceSpan never calls the parent's update
        // methods and applies the Typeface itself.
        setSpan(CustomTypefaceSpan("", typeface), 0, length, 0)
    }
}

fun CharSequence?.font(@FontRes fontRes: Int): SpannableString {
    // Each resource id is loaded once through the app instance and then reused from fontMap; the
    // !! throws if the font cannot be loaded.
    val font = fontMap.computeIfAbsent(fontRes) { ResourcesCompat.getFont(MEDIAKLIKK_APP.getInstance(), it)!! }

    return font(font)
}

fun CharSequence?.relativeSize(multiplier: Float): SpannableString {
    return this.span().apply {
        setSpan(RelativeSizeSpan(multiplier), 0, length, 0)
    }
}

/**
 * A span to draw an icon
 *
 * @param align: `DynamicDrawableSpan.ALIGN_BOTTOM`, `DynamicDrawableSpan.ALIGN_CENTER` (default) etc.
 */
fun iconSpan(@DrawableRes drawableRes: Int, width: Int = 0, height: Int = 0, align: Int = DynamicDrawableSpan.ALIGN_CENTER): SpannableString {
    // A single space carries the image, so the icon takes up exactly one character.
    val icon = " ".span().apply {
        val d = ContextCompat.getDrawable(MEDIAKLIKK_APP.getInstance(), drawableRes)!!
        // A size is set explicitly only when both dimensions are non-zero; for example, width 24
        // with height 0 falls back to the drawable's intrinsic size.
        if (width != 0 && height != 0) {
            d.setBounds(0, 0, width, height)
        } else {
            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        }

        setSpan(ImageSpan(d, align), 0, length, 0)
    }
    return icon
}

fun CharSequence?.clickableSpan(underline: Boolean = false, clickListener: Runnable): SpannableString {
    val span = this.span()
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.run()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The flag replaces whatever underline setting super applied, so links are not
            // underlined unless asked for.
            ds.isUnderlineText = underline
        }
    }, 0, span.length, 0)
    return span
}

/**
 * A builder copies the text and spans of both operands, and the result is wrapped again as a
 * SpannableString.
 */
operator fun SpannableString.plus(other: SpannableString) = SpannableStringBuilder(this).append(other).span()

/**
 * A null or plain left side is wrapped first so that the SpannableString plus does the work; null
 * adds no text.
 */
operator fun CharSequence?.plus(other: SpannableString) = this.span() + other

operator fun SpannableString.plus(other: CharSequence?) = this + other.span()

/**
 * Appends into one builder and puts the delimiter only before the second and later items; an empty
 * list gives an empty builder.
 */
fun Iterable<SpannableString>.join(delimiter: CharSequence) = this.foldIndexed(SpannableStringBuilder()) { index, accu, item ->
    if (index > 0) accu.append(delimiter) else accu
    accu.append(item)
}

/**
 * Because this is more specific than the nullable CharSequence version, calling span() on a
 * SpannableString returns the same object.
 */
fun SpannableString.span(): SpannableString = this

inline infix fun Boolean.times(i: Int) = if (this) i else 0
inline infix fun Boolean.times(string: String) = if (this) string else ""

fun Number.formattedAs(pattern: String): String {
    // Separators follow the device's default locale; for example, 1234.5 with the pattern
    // "#,##0.00" gives 1,234.50 under an English locale.
    val symbols = DecimalFormatSymbols(Locale.getDefault())

    return DecimalFormat(pattern, symbols).format(this)
}

fun createTagSequence(
    tags: List<Tag>,
    textColor: Int,
    backgroundColor: Int,
    action: ((tag: Tag) -> Unit)?
): SpannableStringBuilder {
    // Every space, including those inside a title, becomes a non-breaking space, so a title such
    // as "new release" forms one unbreakable chip; chips are separated by three ordinary spaces
    // where lines may wrap. With a null action the chips stay clickable but do nothing.
    val tagSpans = tags.map { tag ->
        ("\u00a0#" + tag.title + "\u00a0").replace(" ", "\u00a0").clickableSpan { action?.invoke(tag) }.rrBackgroundSpan(textColor, backgroundColor, 16f)
    }.join("   ")
    return tagSpans
}
