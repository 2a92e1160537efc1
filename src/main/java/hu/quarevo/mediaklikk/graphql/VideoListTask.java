/*
 * Fetches the first page of up to 50 videos for the given id and turns the response into Video
 * objects.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.GetVideosQuery;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;

public class VideoListTask extends GraphQLQuery<GetVideosQuery.Data, ArrayList<Video>>
{
    private final String channelId;

    public VideoListTask(String channelId)
    {
        this.channelId = channelId;
    }

    @Override
    protected void execute()
    {
        // The id is passed to queryVideos as its category id; with no next token only the first
        // page is requested.
        MKAppSyncClient.getInstance().queryVideos(channelId, 50, null, this);
    }

    @Override
    ArrayList<Video> convert(GetVideosQuery.Data result)
    {
        // Each Video is built from its entry's tVideo fragment.
        return Utils.map(result.result().videos(), v -> new Video(v.fragments().tVideo()));
    }
}
