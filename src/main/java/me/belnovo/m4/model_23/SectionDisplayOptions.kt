/*
 * Maps a section display options fragment to a model; a null inverted flag becomes false, and the
 * view mode passes through as is.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TSectionDisplayOptions

data class SectionDisplayOptions(
    val inverted: Boolean,
    val viewMode: String?
) {
    companion object {
        fun of(tSectionDisplayOptions: TSectionDisplayOptions) = SectionDisplayOptions(
            inverted = tSectionDisplayOptions.inverted() == true,
            viewMode = tSectionDisplayOptions.viewMode()
        )
    }
}
