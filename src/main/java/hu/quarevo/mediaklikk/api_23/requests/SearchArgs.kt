/*
 * Bundles search parameters: application, query text and page, plus nullable from/to dates and a
 * nullable type filter.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.mediaklikk.api_23.type.SearchableType
import org.threeten.bp.LocalDate

data class SearchArgs(
    val application: Application,
    val query: String,
    val page: Int,
    val from: LocalDate?,
    val to: LocalDate?,
    val typeFilter: SearchableType?
)
