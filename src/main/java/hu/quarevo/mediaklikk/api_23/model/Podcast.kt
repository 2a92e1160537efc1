/*
 * Converts a GraphQL podcast fragment into a Podcast model. The fragment has no dates, categories
 * or tags, so the delegated ContentImpl gets fixed defaults: both dates are the conversion time,
 * lead repeats description, and url repeats streamUrl.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TPodcast
import org.threeten.bp.LocalDateTime

data class Podcast(
    private val contentBase: Content,
    val description: String,
    val pgRating: Int,
    val length: Int,
    val preRoll: String,
    val postRoll: String,
    val gemius: Gemius?,
    val streamUrl: String?
) : Content by contentBase {
    companion object {
        /**
         * pgRating arrives as a string: "12" gives 12, while null or non-numeric text such as
         * "12+" gives 0. Each LocalDateTime.now() call reads the clock separately.
         */
        fun of(tPodcast: TPodcast) = Podcast(
            ContentImpl(
                id = tPodcast.id(),
                publicationDate = LocalDateTime.now(),
                editDate = LocalDateTime.now(),
                title = tPodcast.title() ?: "",
                coverTitle = "",
                lead = tPodcast.description() ?: "",
                image = tPodcast.image()?.fragments()?.tImage()?.let { Image.of(it) },
                categories = listOf(),
                tags = null,
                ageRestriction = false,
                branding = null,
                url = tPodcast.streamUrl(),
                relatedContents = listOf()
            ),
            description = tPodcast.description() ?: "",
            pgRating = tPodcast.pgRating()?.toIntOrNull() ?: 0,
            length = tPodcast.length() ?: 0,
            preRoll = tPodcast.preRoll() ?: "",
            postRoll = tPodcast.postRoll() ?: "",
            gemius = Gemius.of(tPodcast.gemius()?.fragments()?.tGemius()),
            streamUrl = tPodcast.streamUrl()
        )
    }
}
