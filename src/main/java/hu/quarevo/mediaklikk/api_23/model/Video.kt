/*
 * Builds an immutable video model from GraphQL fragment types and serves it through the
 * IVideoModel accessors. The factory in the companion object first fills a ContentImpl with the
 * shared content fields. It then adds the video-specific fields, replacing missing values with
 * false, 0 or empty strings. Most accessors return constructor values directly; the Gemius ones
 * read through the nullable gemius object.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TVideo
import hu.quarevo.mediaklikk.api_23.fragment.TVideoRelatedContents
import hu.quarevo.utilities.parseGQLDateTime
import me.belnovo.m4.model_23.Subtitle

/**
 * Content members such as id and title are delegated to contentBase, so they come from the
 * ContentImpl built in of.
 */
data class Video(
        private val contentBase: Content,
        val geoBlock: Boolean,
        val hasDRM: Boolean,
        val length: Int,
        val preRoll: String,
        val postRoll: String,
        val bumperVideoId: String?,
        val redirectorGuid: String,
        val token: String,
        val gemius: Gemius?,
        val relatedNewsFeed: NewsFeed?,
        val subtitles: List<Subtitle>?
) : Content by contentBase, IVideoModel {

    /**
     * The guid is the delegated content id.
     */
    override fun getGuid(): String = id

    /**
     * This and the next two Gemius properties are null whenever gemius is null.
     */
    override val gemiusTitle: String?
        get() = gemius?.title

    override val gemiusSeries: String?
        get() = gemius?.series

    override val gemiusTipology: String?
        get() = gemius?.tipology

    override fun length(): Int = length

    override fun hasGeoblock(): Boolean = geoBlock

    override fun hasDrm(): Boolean = hasDRM

    override fun redirectorGuid(): String = redirectorGuid

    override fun subtitles(): List<Subtitle>? = subtitles

    /**
     * Treats length as seconds: 3725 gives 3725/60/60 = 1 hour, 62 - 60 = 2 minutes and 5 seconds,
     * so "1:02:05"; zero or negative length gives an empty string.
     */
    fun getDurationText(): String {
        return if (length > 0) {
            String.format("%d:%02d:%02d", length / 60 / 60, length / 60 - length / 60 / 60 * 60, length % 60)
        } else {
            ""
        }
    }

    companion object {
        /**
         * Without tVideoRelatedContents, relatedContents becomes an empty list; otherwise null
         * entries and entries that convert maps to null are dropped.
         */
        fun of(
                tVideo: TVideo,
                tVideoRelatedContents: TVideoRelatedContents? = null): Video {
            val contentBase = ContentImpl(
                    id = tVideo.id(),
                    publicationDate = parseGQLDateTime(tVideo.publicationDate()),
                    editDate = parseGQLDateTime(tVideo.editDate()),
                    title = tVideo.title() ?: "",
                    coverTitle = tVideo.coverTitle() ?: "",
                    lead = tVideo.lead() ?: "",
                    image = tVideo.image()?.fragments()?.tImage()?.let { Image.of(it) },
                    categories = tVideo.categories()?.filterNotNull()?.map { Category.of(it.fragments().tCategory()) } ?: listOf(),
                    tags = tVideo.tags()?.map { Tag.of(it.fragments().tTag()) },
                    ageRestriction = tVideo.ageRestriction() ?: false,
                    branding = tVideo.branding(),
                    url = tVideo.url(),
                    relatedContents = tVideoRelatedContents?.relatedContents()
                            ?.mapNotNull { it?.fragments()?.tAnyContentBase() }
                            ?.mapNotNull { it.let { convert(it) } }
                            ?: listOf()
            )
            // A null subtitle list from the API stays null rather than becoming empty.
            return Video(
                    contentBase = contentBase,
                    geoBlock = tVideo.geoBlock() ?: false,
                    hasDRM = tVideo.hasDrm() ?: false,
                    length = tVideo.length() ?: 0,
                    preRoll = tVideo.preRoll() ?: "",
                    postRoll = tVideo.postRoll() ?: "",
                    bumperVideoId = tVideo.bumperVideo()?.id(),
                    redirectorGuid = tVideo.redirectorGuid() ?: "",
                    token = tVideo.token() ?: "",
                    gemius = Gemius.of(tVideo.gemius()?.fragments()?.tGemius()),
                    relatedNewsFeed = tVideo.relatedNewsfeed()?.fragments()?.tNewsFeed()?.let { NewsFeed.of(it) },
                    subtitles = tVideo.subtitles()?.mapNotNull {
                        // Subtitle entries that are null or lack a tSubtitle fragment are skipped.
                        it?.fragments()?.tSubtitle()?.let { Subtitle.of(it) }
                    }
            )
        }
    }

    /**
     * hls is always null for this model.
     */
    override val hls: Nothing?
        get() = null
}
