/*
 * Builds a Section from either kind of section fragment. Each widget goes through Widget.of, and
 * null widgets become an empty list.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TSection
import hu.quarevo.mediaklikk.api_23.fragment.TSectionWithVideos

data class Section(
    val title: String?,
    val displayOptions: SectionDisplayOptions?,
    val widgets: List<Widget>,
) {
    companion object {
        fun of(tSection: TSection): Section {
            return Section(
                title = tSection.title(),
                displayOptions = tSection.displayOptions()?.fragments()?.tSectionDisplayOptions()?.let(SectionDisplayOptions::of),
                widgets = tSection.widgets()?.map { Widget.of(it.fragments().tWidget()) } ?: emptyList()
            )
        }

        /**
         * The video variant carries no title or display options, so both stay null and only the
         * widgets are mapped.
         */
        fun of(tSection: TSectionWithVideos): Section {
            return Section(
                title = null,
                displayOptions = null,
                widgets = tSection.widgets()?.map { Widget.of(it.fragments().tWidgetWithVideos()) } ?: emptyList()
            )
        }
    }
}
