/*
 * Runs a paged tag search via GraphQL and yields a ContentPage, building the query from
 * SearchByTagArgs and handing the paginated base the TPaginator fragment through pageSelector.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.SearchByTagQuery
import hu.quarevo.mediaklikk.api_23.fragment.TPaginator
import hu.quarevo.mediaklikk.api_23.framework.PaginatedGraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.ContentPage
import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.utilities.OnDemandMap

class SearchByTagTask private constructor(private val args: SearchByTagArgs) : PaginatedGraphQLQuery<SearchByTagQuery.Data>() {

    override fun provideQuery(): SearchByTagQuery {
        return SearchByTagQuery.builder()
            .application(args.application)
            .tagId(args.tagId)
            .page(args.page)
            .build()
    }

    override fun pageSelector(data: SearchByTagQuery.Data): TPaginator {
        // Throws NullPointerException if the response has no searchByTag result.
        return data.searchByTag()!!.fragments().tPaginator()
    }

    companion object {
        val taskMap = OnDemandMap(::SearchByTagTask)

        /**
         * Data-class args make page 1 and page 2 of one tag distinct values; the task from taskMap
         * is then loaded and awaited.
         */
        @JvmStatic suspend operator fun invoke(application: Application, tagId: String, page: Int): ContentPage {
            return taskMap(SearchByTagArgs(application, tagId, page)).load()
        }
    }
}
