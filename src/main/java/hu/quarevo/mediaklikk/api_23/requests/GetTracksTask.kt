/*
 * Loads one channel's tracks via GraphQL, building the query from GetTracksArgs and mapping each
 * returned tTrack fragment to a Track.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.GetTracksQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.Track
import hu.quarevo.utilities.OnDemandMap

class GetTracksTask private constructor(private val args: GetTracksArgs) : GraphQLQuery<GetTracksQuery.Data, List<Track>>() {

    override fun provideQuery(): GetTracksQuery {
        return GetTracksQuery.builder()
            .channelId(args.channelId)
            .build()
    }

    override fun convert(data: GetTracksQuery.Data): List<Track> {
        // A null tracks field gives an empty list, not null.
        return data.tracks?.map {
            Track.of(it.fragments().tTrack())
        } ?: emptyList()
    }

    companion object {
        val taskMap = OnDemandMap(::GetTracksTask)

        /**
         * Wraps channelId in GetTracksArgs and suspends on loading the task that taskMap returns.
         */
        @JvmStatic suspend operator fun invoke(channelId: String): List<Track> {
            return taskMap(GetTracksArgs(channelId)).load()
        }
    }
}
