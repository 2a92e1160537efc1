/*
 * Maps an image fragment to a plain model, replacing a missing type or description with an empty
 * string while taking the url as given.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TImage

data class Image(
    val type: String,
    val url: String,
    val description: String
) {
    companion object {
        fun of(tImage: TImage) =
            Image(
                type = tImage.type() ?: "",
                url = tImage.url(),
                description = tImage.description() ?: ""
            )
    }
}
