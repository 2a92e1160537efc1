/*
 * Carries the channel identifier for a track request, compared by value.
 */
package hu.quarevo.mediaklikk.api_23.requests

data class GetTracksArgs(
    val channelId: String
)
