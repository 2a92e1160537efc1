/*
 * Converts a TWidgetDisplayOptions GraphQL fragment into an immutable model that uses Android
 * types: URL strings become Uri values, the color string becomes an int, and the countdown becomes
 * a LocalDateTime. The nested AutoplayVideo and Blog fragments are mapped through their own of
 * functions. An absent field stays null, except for titleOnLeadPicture, which falls back to false,
 * and blogs, which falls back to an empty list.
 */
package me.belnovo.m4.model_23

import android.graphics.Color
import android.net.Uri
import hu.quarevo.mediaklikk.api_23.Blog
import hu.quarevo.mediaklikk.api_23.fragment.TWidgetDisplayOptions
import hu.quarevo.mediaklikk.api_23.model.AutoplayVideo
import hu.quarevo.utilities.parseGQLDateTime
import org.threeten.bp.LocalDateTime

data class WidgetDisplayOptions(
    val theme: String?,
    val backgroundImage: Uri?,
    val titleOnLeadPicture: Boolean,
    val contentUrl: Uri?,
    val redirectUrl: Uri?,
    val separatorLineLength: Int?,
    val lineAndTextColor: Int?,
    val countdown: LocalDateTime?,
    val autoplayVideo: AutoplayVideo?,
    val blogs: List<Blog>
) {
    companion object {
        fun of(tWidgetDisplayOptions: TWidgetDisplayOptions): WidgetDisplayOptions {
            val theme = tWidgetDisplayOptions.theme()
            // The background image is always loaded over https, whatever scheme it came with
            val backgroundImage = tWidgetDisplayOptions.backgroundImage()?.substringAfter("//")?.let { Uri.parse("https://$it") }
            // A missing flag counts as false, so the title is then not drawn over the lead
            // picture.
            val titleOnLeadPicture = tWidgetDisplayOptions.titleOnLeadPicture() ?: false
            val contentUrl = tWidgetDisplayOptions.contentUrl()?.let { Uri.parse(it) }
            val redirectUrl = tWidgetDisplayOptions.redirectUrl()?.let { Uri.parse(it) }
            val separatorLineLength = tWidgetDisplayOptions.separateLineLength()
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as "#12G", so one malformed color makes the whole conversion fail.
            val lineAndTextColor = tWidgetDisplayOptions.lineAndTextColor()?.let { Color.parseColor(it) }
            val countdown = tWidgetDisplayOptions.countdown()?.let { parseGQLDateTime(it) }
            val autoplayVideo = tWidgetDisplayOptions.autoplayVideo()?.fragments()?.tAutoplayVideo()?.let { AutoplayVideo.of(it) }
            val blogs = tWidgetDisplayOptions.blogs()?.map { Blog.of(it.fragments().tBlog()) } ?: listOf<Blog>()

            return WidgetDisplayOptions(theme, backgroundImage, titleOnLeadPicture, contentUrl, redirectUrl, separatorLineLength, lineAndTextColor, countdown, autoplayVideo, blogs)
        }
    }
}
