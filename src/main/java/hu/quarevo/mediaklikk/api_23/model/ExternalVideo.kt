/*
 * Copies a video fragment's url and internalUrl into an immutable data class, keeping nulls as
 * they are.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TExternalVideo

data class ExternalVideo(
    val url: String?,
    val internalUrl: String?
) {

    companion object {
        fun of(tExternalVideo: TExternalVideo) = ExternalVideo(
            url = tExternalVideo.url(),
            internalUrl = tExternalVideo.internalUrl()
        )
    }
}
