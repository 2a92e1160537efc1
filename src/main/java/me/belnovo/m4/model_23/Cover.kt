/*
 * Converts the two GraphQL cover fragments, TCover and TCoverWithVideos, into the one Cover model.
 * Both factories copy id and title, parse the two date strings with parseGQLDateTime, and convert
 * each section through the matching Section.of overload. A null sections list becomes an empty
 * list, so a Cover's sections is never null.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TCover
import hu.quarevo.mediaklikk.api_23.fragment.TCoverWithVideos
import hu.quarevo.utilities.parseGQLDateTime

import org.threeten.bp.LocalDateTime

data class Cover(
    val id: String,
    val title: String?,
    val sections: List<Section>,
    val modificationDate: LocalDateTime,
    val creationDate: LocalDateTime,
) {
    companion object {
        fun of(tCover: TCover) : Cover {
            val id = tCover.id()
            val title = tCover.title()
            val creationDate = parseGQLDateTime(tCover.creationDate())
            val modificationDate = parseGQLDateTime(tCover.modificationDate())
            val sections = tCover.sections()?.map { Section.of(it.fragments().tSection()) }
            // The arguments are positional, and modificationDate comes before creationDate to
            // match the constructor, not the order the locals were computed.
            return Cover(
                id,
                title,
                sections ?: emptyList<Section>(),
                modificationDate,
                creationDate
            )
        }

        fun of(tCover: TCoverWithVideos) : Cover {
            val id = tCover.id()
            val title = tCover.title()
            val creationDate = parseGQLDateTime(tCover.creationDate())
            val modificationDate = parseGQLDateTime(tCover.modificationDate())
            // Same steps as the TCover overload, but each section is read as tSectionWithVideos.
            val sections = tCover.sections()?.map { Section.of(it.fragments().tSectionWithVideos()) }
            return Cover(
                id,
                title,
                sections ?: emptyList(),
                modificationDate,
                creationDate
            )
        }
    }
}
