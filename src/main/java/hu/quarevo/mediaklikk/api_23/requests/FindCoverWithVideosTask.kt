/*
 * Fetches one Cover together with its videos by id over GraphQL: invoke wraps the id in args, gets
 * a task from taskMap and awaits load, provideQuery puts the id into the query and convert builds
 * the Cover from the tCoverWithVideos fragment.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.FindCoverWithVideosQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.utilities.OnDemandMap
import me.belnovo.m4.model_23.Cover

class FindCoverWithVideosTask(private val args: FindCoverWithVideosArgs) :
    GraphQLQuery<FindCoverWithVideosQuery.Data, Cover>() {

    companion object {
        val taskMap = OnDemandMap(::FindCoverWithVideosTask)

        @JvmStatic
        suspend operator fun invoke(coverId: String): Cover =
            taskMap(FindCoverWithVideosArgs(coverId)).load()
    }

    override fun provideQuery() = FindCoverWithVideosQuery
        .builder()
        .id(args.id)
        .build()

    /**
     * The !! throws NullPointerException when findCover is null.
     */
    override fun convert(data: FindCoverWithVideosQuery.Data) = Cover.of(
        data
            .findCover()!!
            .fragments()
            .tCoverWithVideos()
    )


}
