/*
 * Builds a Channel from a channel fragment by wrapping a ContentImpl that is filled mostly with
 * fixed defaults. Channel exposes every Content property through Kotlin delegation to that wrapped
 * instance, and the fragment title fills both title and coverTitle.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TChannel
import org.threeten.bp.LocalDateTime

/**
 * streamId is mutable, but the delegated id was copied at construction, so reassigning streamId
 * leaves id unchanged.
 */
data class Channel(val contentBase: Content, val channelId: String, var streamId: String) : Content by contentBase {
    companion object {
        fun of(tChannel: TChannel): Channel {
            // Throws if the fragment has no stream id; this value becomes the content id.
            val id = tChannel.streamId()!!
            // Both timestamps come from the clock at conversion time and are read separately, so
            // they can differ slightly.
            val editDate: LocalDateTime = LocalDateTime.now()
            val publicationDate: LocalDateTime = LocalDateTime.now()
            val title: String = tChannel.title() ?: ""
            val coverTitle = tChannel.title() ?: ""
            val lead: String = ""
            val image: Image? = null
            val categories: List<Category> = emptyList()
            val tags: List<Tag>? = null
            val ageRestriction = false
            val branding: String? = null
            val url: String? = null
            val relatedContents: List<Content> = emptyList()

            return Channel(
                ContentImpl(
                    id = id,
                    publicationDate = publicationDate,
                    editDate = editDate,
                    title = title,
                    coverTitle = coverTitle,
                    lead = lead,
                    image = image,
                    categories = categories,
                    tags = tags,
                    ageRestriction = ageRestriction,
                    branding = branding,
                    url = url,
                    relatedContents = relatedContents
                ),
                channelId = tChannel.id(), streamId = tChannel.streamId()
            )
        }
    }
}
