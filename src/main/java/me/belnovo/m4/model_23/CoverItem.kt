/*
 * Converts the GraphQL cover item fragments into CoverItem models that hold converted content,
 * optional display options and a list of related items. Content is null whenever the item or its
 * content fragment is missing. Related contents are filled only from TCoverItem. Each of them goes
 * through the TCoverRelatedContentItem overload, which always returns an empty related list, so
 * nesting stops one level down.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TCoverItem
import hu.quarevo.mediaklikk.api_23.fragment.TCoverItemWithVideos
import hu.quarevo.mediaklikk.api_23.fragment.TCoverRelatedContentItem
import hu.quarevo.mediaklikk.api_23.model.Content
import hu.quarevo.mediaklikk.api_23.model.convert

data class CoverItem(
    val content: Content?,
    val displayOptions: CoverItemDisplayOptions?,
    val relatedContents : List<CoverItem>
) {
    companion object {
        fun of(tCoverItem: TCoverItem) : CoverItem {
            val content = tCoverItem.item()?.fragments()?.tAnyContent()?.convert()
            // Null when the displayOptions field or its fragment is absent.
            val displayOptions = tCoverItem.displayOptions()?.fragments()?.tCoverItemDisplayOptions()?.let {
                CoverItemDisplayOptions.of(it)
            }
            // A null relatedContents list becomes an empty list in the constructor call below.
            val relatedContents = tCoverItem.relatedContents()?.map {
                CoverItem.of(it.fragments().tCoverRelatedContentItem())
            }
            return CoverItem(
                content,
                displayOptions,
                relatedContents ?: emptyList()
            )
        }

        /**
         * The video variant reads tAnyContentWithVideo and keeps neither display options nor
         * related contents.
         */
        fun of(tCoverItem: TCoverItemWithVideos) : CoverItem {
            val content = tCoverItem.item()?.fragments()?.tAnyContentWithVideo()?.convert()
            return CoverItem(
                content,
                null,
                emptyList()
            )
        }

        fun of(tCoverRelatedContentItem: TCoverRelatedContentItem) : CoverItem {
            val content = tCoverRelatedContentItem.item()?.fragments()?.tAnyContent()?.convert()
            val displayOptions = tCoverRelatedContentItem.displayOptions()?.fragments()?.tCoverItemDisplayOptions()?.let {
                CoverItemDisplayOptions.of(it)
            }
            return CoverItem(
                content,
                displayOptions,
                emptyList()
            )
        }
    }
}
