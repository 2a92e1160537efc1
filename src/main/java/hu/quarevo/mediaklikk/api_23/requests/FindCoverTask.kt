/*
 * Fetches one Cover by id over GraphQL: invoke wraps the id in args, gets a task from taskMap and
 * awaits its load, and convert builds the Cover from the response.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.FindCoverQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.utilities.OnDemandMap
import me.belnovo.m4.model_23.Cover

class FindCoverTask(private val args: FindCoverArgs) :
    GraphQLQuery<FindCoverQuery.Data, Cover>() {

    companion object {
        val taskMap = OnDemandMap(::FindCoverTask)

        @JvmStatic
        suspend operator fun invoke(coverId: String): Cover =
            taskMap(FindCoverArgs(coverId)).load()
    }

    override fun provideQuery() = FindCoverQuery
        .builder()
        .id(args.id)
        .build()

    /**
     * A null findCover result throws NullPointerException through !!, so a missing cover fails the
     * call instead of yielding null.
     */
    override fun convert(data: FindCoverQuery.Data) = Cover.of(
        data
            .findCover()!!
            .fragments()
            .tCover()
    )

}
