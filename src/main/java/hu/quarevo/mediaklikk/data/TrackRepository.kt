/*
 * Caches track lists per channel id in a key-value store whose loader runs GetTracksTask, and
 * copies each loaded list into a plain map so getTrackList can read it without suspending.
 */
package hu.quarevo.mediaklikk.data

import hu.quarevo.mediaklikk.api_23.model.Track
import hu.quarevo.mediaklikk.api_23.requests.GetTracksTask
import hu.quarevo.mediaklikk.api_23.store.KeyValueStore

object TrackRepository : KeyValueStore<String, @JvmSuppressWildcards List<Track>>() {
    private val trackListMap = mutableMapOf<String, List<Track>>()

    @JvmStatic
    fun getTrackList(channelId: String) = trackListMap[channelId]
    suspend fun getOrLoadTrackList(channelId: String) = get(channelId).getOrLoad()

    override fun itemLoader(key: String) = suspend {
        GetTracksTask(key).also { trackList ->
            trackListMap[key] = trackList
        }
    }

    override fun cachedValueOnError() = true
}
