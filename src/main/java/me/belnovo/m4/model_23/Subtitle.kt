/*
 * Maps a subtitle fragment to a model holding its optional language and its required SRT
 * identifier.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TSubtitle

data class Subtitle(
    val lang: String?,
    val srtIdentifier: String,
) {
    companion object {
        fun of(tSubtitle: TSubtitle) = Subtitle(
            lang = tSubtitle.lang(),
            srtIdentifier = tSubtitle.srtIdentifier()
        )
    }
}
