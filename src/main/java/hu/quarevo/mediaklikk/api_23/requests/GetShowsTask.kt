/*
 * Fetches the full show list over GraphQL with an argument-free query; each call builds a new task
 * rather than going through a task map.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.GetShowsQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.Show

class GetShowsTask private constructor() :
    GraphQLQuery<GetShowsQuery.Data, List<Show>>() {

    companion object {
        @JvmStatic
        suspend operator fun invoke(): List<Show> {
            return GetShowsTask().load()
        }
    }

    override fun provideQuery() = GetShowsQuery
        .builder()
        .build()!!

    override fun convert(data: GetShowsQuery.Data) = data
        .getShows()!!
        .map {
            // Each Show is built from its tShow fragment, passing null as the second argument.
            Show.of(it.fragments().tShow(), null)
        }
}
