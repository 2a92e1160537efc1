/*
 * Models a tag read from a TTag fragment. A missing id, title or slug becomes an empty string.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TTag

data class Tag(val id: String, val title: String, val slug: String) {
    companion object {
        const val KEY_ID = "id"
        const val KEY_TITLE = "title"

        fun of(tTag: TTag): Tag {
            return Tag(tTag.id() ?: "", tTag.title() ?: "", tTag.slug() ?: "")
        }
    }
}
