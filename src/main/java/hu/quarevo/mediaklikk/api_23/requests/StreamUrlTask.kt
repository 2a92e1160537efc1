/*
 * Gets a playable stream URL for either a VOD item or a live channel. invoke wraps its inputs in
 * VODStreamUrlArgs or LiveStreamUrlArgs and gets a task from taskMap. load picks the matching
 * inner GraphQL query from the type of args. Both inner tasks read the outer args and pass their
 * response fragment through the shared convert into StreamUrlResponse.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.GetLiveStreamUrlQuery
import hu.quarevo.mediaklikk.api_23.GetVodStreamUrlQuery
import hu.quarevo.mediaklikk.api_23.fragment.TStreamUrlResponse
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.Channel
import hu.quarevo.mediaklikk.api_23.model.StreamUrlResponse
import hu.quarevo.mediaklikk.api_23.type.StreamingProtocol
import hu.quarevo.utilities.OnDemandMap

class StreamUrlTask private constructor(private val args: StreamUrlArgs) {

    companion object {
        @JvmStatic
        suspend fun invoke(redirectorGuid: String, hasDrm: Boolean): StreamUrlResponse =
            taskMap(VODStreamUrlArgs(redirectorGuid = redirectorGuid, hasDrm = hasDrm)).load()

        @JvmStatic
        suspend fun invoke(channel: Channel, hasDrm: Boolean? = null): StreamUrlResponse =
            taskMap(LiveStreamUrlArgs(channel = channel, hasDrm = hasDrm)).load()

        private val taskMap = OnDemandMap(::StreamUrlTask)
    }

    /**
     * Both inner tasks pass their fragment through here. The fragment is null when the stream-URL
     * field or its fragments are missing.
     */
    private fun convert(data: TStreamUrlResponse?) = StreamUrlResponse.of(data)

    inner class VODStreamUrlTask: GraphQLQuery<GetVodStreamUrlQuery.Data, StreamUrlResponse>() {

        override fun provideQuery(): GetVodStreamUrlQuery {
            return GetVodStreamUrlQuery.builder()
                .redirectorGuid(vodArgs.redirectorGuid)
                .protocol(if (vodArgs.hasDrm) StreamingProtocol.dashdrm else StreamingProtocol.hls)
                .build()
        }

        // The cast only succeeds when args is VODStreamUrlArgs. load creates this task only in
        // that case.
        val vodArgs: VODStreamUrlArgs get() = args as VODStreamUrlArgs

        override fun convert(data: GetVodStreamUrlQuery.Data): StreamUrlResponse = data
            .getVodStreamUrl()
            ?.fragments()
            ?.tStreamUrlResponse()
            .let(this@StreamUrlTask::convert)
    }

    inner class LiveStreamUrlTask(private val hasDrm: Boolean): GraphQLQuery<GetLiveStreamUrlQuery.Data, StreamUrlResponse>() {

        override fun provideQuery(): GetLiveStreamUrlQuery {
            return GetLiveStreamUrlQuery.builder()
                .streamId(streamId)
                .protocol(if (hasDrm) StreamingProtocol.dashdrm else StreamingProtocol.hls)
                .build()
        }

        val liveArgs: LiveStreamUrlArgs get() = args as LiveStreamUrlArgs

        /**
         * This is read once, when the task is built, so liveArgs casts args at that point. That is
         * safe only because load builds this task only for LiveStreamUrlArgs.
         */
        val streamId: String = liveArgs.channel.streamId

        override fun convert(data: GetLiveStreamUrlQuery.Data): StreamUrlResponse = data
            .getLiveStreamUrl()
            ?.fragments()
            ?.tStreamUrlResponse()
            .let(this@StreamUrlTask::convert)
    }

    suspend fun load(): StreamUrlResponse = when (args) {
        is VODStreamUrlArgs -> VODStreamUrlTask().load()
        is LiveStreamUrlArgs -> {
            // When no DRM flag is given, a CheckDRMTask call on the stream id runs before the URL
            // query. For example, a true result leads to dashdrm and a false result leads to hls.
            val hasDrm = args.hasDrm ?: CheckDRMTask.invoke(args.channel.streamId)
            LiveStreamUrlTask(hasDrm = hasDrm).load()
        }
    }
}
