/*
 * Maps an optional TBlogHeader fragment to a BlogHeader, converting its image fragment through
 * Image.of.
 */
package hu.quarevo.mediaklikk.api_23

import hu.quarevo.mediaklikk.api_23.fragment.TBlogHeader
import hu.quarevo.mediaklikk.api_23.model.Image

data class BlogHeader(
    val url: String?,
    val title: String,
    val image: Image?,
) {
    companion object {
        /**
         * A null fragment gives a null url, an empty title and a null image.
         */
        fun of(tBlogHeader: TBlogHeader?) =
            BlogHeader(
                url = tBlogHeader?.url(),
                title = tBlogHeader?.title().orEmpty(),
                image = tBlogHeader?.image()?.fragments()?.tImage()?.let { Image.of(it) }
            )
    }
}
