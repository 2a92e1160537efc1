/*
 * Converts a TCoverItemDisplayOptions fragment into a display-options model for one cover item.
 * The of factory turns nullable fragment flags into plain booleans. It also gathers the feature
 * type, related display mode and side lines into a single EmphasisOptions.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TCoverItemDisplayOptions
import hu.quarevo.mediaklikk.api_23.model.EmphasisOptions
import hu.quarevo.mediaklikk.api_23.type.CoverTitleType

open class CoverItemDisplayOptions(
    val coverTitle: String?,
    val coverTitleType: CoverTitleType?,
    val emphasisOptions: EmphasisOptions,
    val themeLabel: String?,
    val showCategory: Boolean,
    val showListImage: Boolean,
    val showCoverLead: Boolean,
    val highlightingLayerType: String?,
) {
    /**
     * Always null in this class; because it is open, a subclass can override it to supply a label.
     */
    open val breakingLabel: String? = null

    companion object {
        fun of(tCoverItemDisplayOptions: TCoverItemDisplayOptions): CoverItemDisplayOptions {
            return CoverItemDisplayOptions(
                coverTitle = tCoverItemDisplayOptions.coverTitle(),
                coverTitleType = tCoverItemDisplayOptions.coverTitleType(),
                emphasisOptions = EmphasisOptions(
                    tCoverItemDisplayOptions.coverFeatureType() ?: "",
                    tCoverItemDisplayOptions.coverRelatedDisplayMode()?.let { CoverRelatedDisplayMode.of(it) },
                    SideLines.of(tCoverItemDisplayOptions.sideLines()?.fragments()?.tSideLines())
                ),
                themeLabel = tCoverItemDisplayOptions.themeLabel(),
                showCategory = tCoverItemDisplayOptions.showCategory() == true,
                showListImage = tCoverItemDisplayOptions.showListImage() == true,
                showCoverLead = tCoverItemDisplayOptions.showCoverLead() == true,
                highlightingLayerType = tCoverItemDisplayOptions.highlightingLayerType(),
            )
        }
    }
}
