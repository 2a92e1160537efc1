/*
 * Keeps the channel list in a single-value store filled by ChannelListTask, and finds channels by
 * stream id or channel id, returning the first match or null.
 */
package hu.quarevo.mediaklikk.data

import hu.quarevo.mediaklikk.api.ApiDependencies
import hu.quarevo.mediaklikk.api_23.model.Channel
import hu.quarevo.mediaklikk.api_23.requests.ChannelListTask
import hu.quarevo.mediaklikk.api_23.store.ItemStore

object ChannelRepository : ItemStore<List<Channel>>(
    emptyList(),
    loader = {
        ChannelListTask(ApiDependencies.gqlApplication)
    }
) {
    fun getByStreamId(streamId: String) = value?.firstOrNull { it.streamId == streamId }
    fun getByChannelId(channelId: String) = value?.firstOrNull { it.channelId == channelId }

    // Unlike the plain getters, these suspend and may load the list before searching it.
    @JvmStatic
    suspend fun loadByChannelId(channelId: String) = getOrLoad()?.firstOrNull { it.channelId == channelId }
    @JvmStatic
    suspend fun loadByStreamId(streamId: String) = getOrLoad()?.firstOrNull { it.streamId == streamId }
}
