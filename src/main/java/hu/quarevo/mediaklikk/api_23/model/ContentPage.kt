/*
 * Wraps one page of converted contents with its paging numbers, built from a paginator fragment by
 * the factory below.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TPaginator

// This object is for stating that it's a paginated or infinitely growing list
class ContentPage(
    val currentPage: Int,
    val pageSize: Int,
    val listSize: Int,
    val contents: List<Content>
) {
    companion object {
        /**
         * Throws if currentPage or perPage is null; a missing total becomes Int.MAX_VALUE, so the
         * list counts as open-ended, and items that convert to null are dropped.
         */
        fun of(tPaginator: TPaginator): ContentPage =
            ContentPage(
                currentPage = tPaginator.currentPage()!!,
                pageSize = tPaginator.perPage()!!,
                listSize = tPaginator.total() ?: Int.MAX_VALUE,
                contents = tPaginator.items()?.mapNotNull {
                    it.fragments().tAnyContent().convert()
                } ?: emptyList()
            )
    }
}
