/*
 * Arguments for a paged tag search: application, tag id and page number.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.type.Application

data class SearchByTagArgs(
    val application: Application,
    val tagId: String,
    val page: Int
)
