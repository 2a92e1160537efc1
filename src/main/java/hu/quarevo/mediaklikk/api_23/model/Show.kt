/*
 * Represents a show as a Content item. The common Content properties are forwarded to a private
 * base object, and the show-specific fields (the 9:16 image, channel, subtitle and related lists)
 * sit beside it. The companion factory builds both parts from a TShow fragment and an optional
 * related-contents fragment.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TShow
import hu.quarevo.mediaklikk.api_23.fragment.TShowRelatedContents
import org.threeten.bp.LocalDateTime

data class Show(
    private val contentBase: Content,
    val image9x16: Image?,
    val channel: Channel?,
    val subTitle: String?,
    val articles: List<Article>?,
    val programs: List<ProgramItem>?,
    val videos: List<Video>?,
    val podcasts: List<Podcast>?,
) : Content {
    /**
     * Each overridden Content property below reads straight through to contentBase, so a copy()
     * that keeps contentBase keeps all of these values.
     */
    override val id: String
        get() = contentBase.id
    override val publicationDate: LocalDateTime
        get() = contentBase.publicationDate
    override val editDate: LocalDateTime
        get() = contentBase.editDate
    override val title: String
        get() = contentBase.title
    override val lead: String
        get() = contentBase.lead
    override val image: Image?
        get() = contentBase.image
    override val categories: List<Category>
        get() = contentBase.categories
    override val branding: String?
        get() = contentBase.branding
    override val coverTitle: String
        get() = contentBase.coverTitle
    override val ageRestriction: Boolean
        get() = contentBase.ageRestriction
    override val relatedContents: List<Content>
        get() = contentBase.relatedContents
    override val tags: List<Tag>?
        get() = contentBase.tags
    override val url: String?
        get() = contentBase.url

    companion object {
        /**
         * Without tShowRelatedContents, programs becomes an empty list, while videos and podcasts
         * stay null.
         */
        fun of(tShow: TShow, tShowRelatedContents: TShowRelatedContents? = null): Show {
            // Publication and edit dates are set to the current time at conversion. Lead, branding
            // and coverTitle are empty. Both image and image9x16 come from the same tShow.image().
            // Related entries whose convert result is not a Video or Podcast are dropped.
            return Show(
                ContentImpl(
                    id = tShow.id(),
                    publicationDate = LocalDateTime.now(),
                    editDate = LocalDateTime.now(),
                    title = tShow.title() ?: "",
                    lead = "",
                    branding = "",
                    image = tShow.image()?.fragments()?.tImage()?.let { Image.of(it) },
                    categories = emptyList(),
                    coverTitle = "",
                    ageRestriction = false,
                    tags = null,
                    url = tShow.url(),
                    relatedContents = emptyList()
                ),
                image9x16 = tShow.image()?.fragments()?.tImage()?.let { Image.of(it) },
                channel = tShow.channel()?.fragments()?.tChannel()?.let { Channel.of(it) },
                subTitle = tShow.subTitle(),
                articles = null,
                programs = tShowRelatedContents?.programs()?.mapNotNull { it?.fragments()?.tProgramItem()?.let { ProgramItem.of(it) } } ?: emptyList(),
                videos = tShowRelatedContents?.videos()?.mapNotNull { (it?.fragments()?.tAnyContentBase()?.let { convert(it) }) as? Video },
                podcasts = tShowRelatedContents?.podcasts()?.mapNotNull { (it?.fragments()?.tAnyContentBase()?.let { convert(it) }) as? Podcast },
            )
        }
    }
}
