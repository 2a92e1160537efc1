/*
 * Converts a fetched gallery fragment into a model that exposes the common content fields by
 * delegating to a ContentImpl, and adds its own list of images. The companion factory fills
 * missing text with empty strings, maps nested image, category and tag fragments through their own
 * factories, and leaves related contents empty.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TGallery
import hu.quarevo.utilities.parseGQLDateTime

data class Gallery(
    private val contentBase: Content,
    val items: List<Image>
) : Content by contentBase {

    companion object {

        fun of(tGallery: TGallery): Gallery {
            // Null categories become an empty list with null entries dropped, but null tags stay
            // null; ageRestriction is true only for an explicit true.
            val contentBase = ContentImpl(
                id = tGallery.id(),
                publicationDate = parseGQLDateTime(tGallery.publicationDate()),
                editDate = parseGQLDateTime(tGallery.editDate()),
                title = tGallery.title() ?: "",
                coverTitle = tGallery.coverTitle() ?: "",
                lead = tGallery.lead() ?: "",
                image = tGallery.image()?.fragments()?.tImage()?.let { Image.of(it) },
                categories = tGallery.categories().orEmpty()
                    .filterNotNull()
                    .map { Category.of(it.fragments().tCategory()) },
                tags = tGallery.tags()?.map { Tag.of(it.fragments().tTag()) },
                ageRestriction = tGallery.ageRestriction() == true,
                branding = tGallery.branding(),
                url = tGallery.url(),
                relatedContents = emptyList()
            )

            return Gallery(contentBase, tGallery.items().orEmpty().map { Image.of(it.fragments().tImage()) })
        }
    }
}
