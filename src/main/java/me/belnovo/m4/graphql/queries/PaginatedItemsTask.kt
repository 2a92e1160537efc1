/*
 * Loads one page of items under a menu item through a GraphQL query. The companion's invoke wraps
 * its two arguments in PaginatedItemsArgs, gets a task for them from taskMap and calls load() on
 * it. The task builds the query from those args and picks the paginator fragment out of the
 * response.
 */
package me.belnovo.m4.graphql.queries

import hu.quarevo.mediaklikk.api_23.GetPaginatedItemsQuery
import hu.quarevo.mediaklikk.api_23.fragment.TPaginator
import hu.quarevo.mediaklikk.api_23.framework.PaginatedGraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.ContentPage
import hu.quarevo.utilities.OnDemandMap

import kotlin.jvm.JvmStatic

class PaginatedItemsTask(
    private val args: PaginatedItemsArgs,
) : PaginatedGraphQLQuery<GetPaginatedItemsQuery.Data>() {
    /**
     * Only the menu identifier and page held in args go into the query.
     */
    override fun provideQuery(): GetPaginatedItemsQuery {
        return GetPaginatedItemsQuery.builder()
            .menuItemIdentifier(args.menuIdentifier)
            .page(args.page)
            .build()
    }

    /**
     * The !! throws NullPointerException when the response has no paginatedItems.
     */
    override fun pageSelector(data: GetPaginatedItemsQuery.Data) : TPaginator {
        return data.paginatedItems!!.fragments().tPaginator()
    }

    companion object {

        // One task instance per (menu, page) pair
        val taskMap: OnDemandMap<PaginatedItemsArgs, PaginatedItemsTask> = OnDemandMap(::PaginatedItemsTask)

        @JvmStatic
        suspend operator fun invoke(
            menuIdentifier: String,
            page: Int,
        ): ContentPage {
            return taskMap(PaginatedItemsArgs(menuIdentifier, page)).load()
        }
    }
}
