/*
 * Wraps the possibly null subtitle URL from a subtitle response fragment in a small model.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TSubtitleResponse

data class SubtitleResponse(
    val url: String?
) {
    companion object {
        fun of(tSubtitleResponse: TSubtitleResponse) = SubtitleResponse(
            url = tSubtitleResponse.url()
        )
    }
}
