/*
 * Carries the subtitle identifier for a VOD subtitle request, compared by value.
 */
package hu.quarevo.mediaklikk.api_23.requests

data class GetVodSubtitleArgs(
    val srtIdentifier: String
)
