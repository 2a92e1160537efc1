/*
 * Fetches an application's channel list through a GraphQL query and turns it into Channel models.
 * The companion's invoke wraps the application in ChannelListArgs, obtains a task from taskMap,
 * and awaits its load(). Each task builds its query from those args and converts the returned
 * data.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.ChannelListQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.Channel
import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.utilities.OnDemandMap

class ChannelListTask private constructor(private val args: ChannelListArgs) :
    GraphQLQuery<ChannelListQuery.Data, List<Channel>>() {

    companion object {
        private val taskMap = OnDemandMap<ChannelListArgs, ChannelListTask>(::ChannelListTask)

        suspend operator fun invoke(application: Application): List<Channel> {
            return taskMap(ChannelListArgs(application)).load()
        }
    }

    override fun provideQuery(): ChannelListQuery = ChannelListQuery.builder()
        .application(args.application)
        .build()

    /**
     * A missing channelList or channels field gives an empty list, not null.
     */
    override fun convert(data: ChannelListQuery.Data): List<Channel> =
        data.channelList()?.channels()?.map { Channel.of(it.fragments().tChannel()) }
            ?: run { listOf() }
}
