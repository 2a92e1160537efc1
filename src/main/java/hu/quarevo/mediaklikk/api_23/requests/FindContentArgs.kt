/*
 * Data class pairing a content id with its type, used as a lookup key.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.model.ContentType

data class FindContentArgs(
    val id: String,
    val contentType: ContentType
)
