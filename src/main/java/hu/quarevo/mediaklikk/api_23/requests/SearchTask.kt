/*
 * Runs a paginated GraphQL search and returns a ContentPage. invoke packs its parameters into a
 * SearchArgs, passes it to taskMap to get a SearchTask and calls load from PaginatedGraphQLQuery.
 * load builds the request with provideQuery and reads the paginator with pageSelector.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.SearchQuery
import hu.quarevo.mediaklikk.api_23.fragment.TPaginator
import hu.quarevo.mediaklikk.api_23.framework.PaginatedGraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.ContentPage
import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.mediaklikk.api_23.type.SearchableType
import hu.quarevo.utilities.OnDemandMap
import hu.quarevo.utilities.toAWSDate
import org.threeten.bp.LocalDate

class SearchTask private constructor(private val args: SearchArgs): PaginatedGraphQLQuery<SearchQuery.Data>() {

    companion object {
        @JvmStatic
        suspend fun invoke(
            application: Application,
            query: String,
            page: Int,
            from: LocalDate? = null,
            to: LocalDate? = null,
            typeFilter: SearchableType
        ): ContentPage = taskMap(SearchArgs(
            application = application,
            query = query,
            page = page,
            from = from,
            to = to,
            typeFilter = typeFilter
        )).load()
        /**
         * The constructor reference lets taskMap build a SearchTask from a SearchArgs key.
         */
        val taskMap = OnDemandMap(::SearchTask)
    }

    override fun provideQuery(): SearchQuery = SearchQuery.builder()
        .application(args.application)
        .query(args.query)
        .page(args.page)
        .from(args.from.toAWSDate())
        .to(args.to.toAWSDate())
        .typeFilter(args.typeFilter)
        .build()

    /**
     * The !! throws NullPointerException when the response has no search field, so a missing
     * result fails instead of giving an empty page.
     */
    override fun pageSelector(data: SearchQuery.Data): TPaginator = data
        .search()!!
        .fragments()
        .tPaginator()
}
