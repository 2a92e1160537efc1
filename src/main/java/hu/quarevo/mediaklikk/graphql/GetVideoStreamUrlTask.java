/*
 * Requests a stream URL for a channel over a named redirector protocol and packs the protocol, the
 * returned URL and the DRM key into a VideoStream.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.GetVideoStreamUrlQuery;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.model.VideoStream;
import hu.quarevo.mediaklikk.type.RedirectorProtocol;

public class GetVideoStreamUrlTask extends GraphQLQuery<GetVideoStreamUrlQuery.Data, VideoStream> {
    /**
     * Kept in its given case for VideoStream; only the copy sent to the server is lowercased.
     */
    private final String protocol;
    private final Channel channel;
    private final String redirectorGuid;

    public GetVideoStreamUrlTask(String protocol, Channel channel, String redirectorGuid) {
        this.protocol = protocol;
        this.channel = channel;
        this.redirectorGuid = redirectorGuid;
    }

    @Override
    protected void execute() {
        // The lowercased name must match a RedirectorProtocol constant; otherwise valueOf throws
        // IllegalArgumentException out of execute and so out of onResult, and no failure listener
        // is called.
        MKAppSyncClient.getInstance().getVideoStreamUrl(RedirectorProtocol.valueOf(protocol.toLowerCase()), channel, redirectorGuid, this);
    }

    @Override
    VideoStream convert(GetVideoStreamUrlQuery.Data data) {
        return new VideoStream(protocol, data.getVideoStreamUrl().url(), data.getVideoStreamUrl().drmkey());
    }
}
