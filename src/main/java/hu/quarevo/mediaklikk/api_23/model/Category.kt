/*
 * Maps a category fragment to the model, replacing a null id or title with an empty string;
 * technicalName stays nullable.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TCategory

data class Category(val id: String, val title: String, val technicalName: String?) {
    companion object {
        fun of(tCategory: TCategory) = Category(
            id = tCategory.id() ?: "",
            title = tCategory.title() ?: "",
            technicalName = tCategory.technicalName()
        )
    }
}
