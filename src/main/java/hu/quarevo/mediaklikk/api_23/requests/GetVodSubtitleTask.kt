/*
 * Loads one VOD subtitle via GraphQL: the query takes srtIdentifier from GetVodSubtitleArgs, and
 * the response's tSubtitleResponse fragment becomes a SubtitleResponse.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.GetVodSubtitleQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.utilities.OnDemandMap
import me.belnovo.m4.model_23.SubtitleResponse

class GetVodSubtitleTask private constructor(private val args: GetVodSubtitleArgs) : GraphQLQuery<GetVodSubtitleQuery.Data, SubtitleResponse>() {

    override fun provideQuery(): GetVodSubtitleQuery {
        return GetVodSubtitleQuery.builder()
            .srtIdentifier(args.srtIdentifier)
            .build()
    }

    override fun convert(data: GetVodSubtitleQuery.Data): SubtitleResponse {
        // The !! makes a response without vodSubtitle throw NullPointerException instead of
        // returning a result.
        return SubtitleResponse.of(data.vodSubtitle!!.fragments().tSubtitleResponse())
    }

    companion object {
        val taskMap = OnDemandMap(::GetVodSubtitleTask)

        /**
         * Wraps srtIdentifier in args, gets the task from taskMap and suspends on its load.
         */
        @JvmStatic suspend operator fun invoke(srtIdentifier: String): SubtitleResponse {
            return taskMap(GetVodSubtitleArgs(srtIdentifier)).load()
        }
    }
}
