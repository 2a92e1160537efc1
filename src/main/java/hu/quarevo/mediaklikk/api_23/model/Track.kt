/*
 * Builds a Track from a TTrack fragment, turning a null id or title into an empty string and
 * parsing the date with parseGQLDateTime.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TTrack
import hu.quarevo.utilities.parseGQLDateTime
import org.threeten.bp.LocalDateTime

data class Track(val id: String, val title: String, val author: String, val dateTime: LocalDateTime) {
    companion object {
        const val KEY_ID = "id"
        const val KEY_TITLE = "title"
        fun of(tTrack: TTrack): Track {
            // A title of the form "author-title" is split into its author and title parts
            val split = tTrack.title()?.split(Regex("-"), 2) ?: listOf()
            return if (split.size == 2) Track(tTrack.id() ?: "", split[1], split[0], parseGQLDateTime(tTrack.dateTime()))
            else Track(tTrack.id() ?: "", tTrack.title() ?: "", "", parseGQLDateTime(tTrack.dateTime()))
        }
    }
}
