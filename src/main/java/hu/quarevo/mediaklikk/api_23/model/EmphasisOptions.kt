/*
 * Turns comma-separated integer codes and a cover display mode into title styling flags and a
 * thumbnail emphasis.
 */
package hu.quarevo.mediaklikk.api_23.model

import me.belnovo.m4.model_23.CoverRelatedDisplayMode
import me.belnovo.m4.model_23.SideLines

class EmphasisOptions(
    val coverFeatureType: String,
    val coverRelatedDisplayMode: CoverRelatedDisplayMode?,
    val sideLines: SideLines
) {

    /**
     * Each piece must parse as Int, so "7,9" gives [7, 9] and a non-numeric piece throws.
     */
    private val list: List<Int> =
        if (coverFeatureType.isEmpty()) mutableListOf()
        else coverFeatureType.split(",").map { it.toInt() }

    val titleCaps = 9 in list
    val titleHighlight = 7 in list || coverRelatedDisplayMode == CoverRelatedDisplayMode.HIGHLIGHTED
    val titleMainColor = 8 in list
    /**
     * Code 8 turns on both main colour and upscale.
     */
    val titleUpscale = 8 in list
    val titleDownscale = coverRelatedDisplayMode == CoverRelatedDisplayMode.SMALL
    val thumbnailEmphasis = ThumbnailColoringEmphasis.of(list)

}
