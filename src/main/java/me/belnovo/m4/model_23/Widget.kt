/*
 * Builds the app-side Widget model from two GraphQL fragment types by turning each nested
 * cover-item fragment into a CoverItem. Display options go through WidgetDisplayOptions.of when
 * they are present.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TWidget
import hu.quarevo.mediaklikk.api_23.fragment.TWidgetWithVideos

data class Widget(
    val title: String?,
    val widgetDisplayOptions: WidgetDisplayOptions?,
    val items: List<CoverItem>
) {
    companion object {
        fun of(tWidget: TWidget): Widget {
            val title = tWidget.title()
            // If any link in this chain is null, the display options stay null instead of failing
            // the conversion.
            val widgetDisplayOptions = tWidget.displayOptions()?.fragments()?.tWidgetDisplayOptions()?.let {
                WidgetDisplayOptions.of(it)
            }
            // Items without content are dropped
            val items = tWidget.items()?.mapNotNull { it?.fragments()?.tCoverItem()?.let(CoverItem.Companion::of) }
                    ?.filter { it.content != null } ?: listOf()

            return Widget(title, widgetDisplayOptions, items)
        }

        /**
         * The video variant has no title or display options, so both are passed as null; null
         * entries, or entries without the fragment, are skipped by mapNotNull.
         */
        fun of(tWidget: TWidgetWithVideos): Widget {
            val items = tWidget.items()?.mapNotNull { it?.fragments()?.tCoverItemWithVideos()?.let(CoverItem.Companion::of) }
                    ?.filter { it.content != null } ?: listOf()

            return Widget(null, null, items)
        }
    }
}
