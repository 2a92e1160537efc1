/*
 * Fetches one video by id and wraps its video fragment in a Video model, which GraphQLQuery hands
 * to the result listener on the main thread.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.FindVideoQuery;
import hu.quarevo.mediaklikk.model.Video;

public class FindVideoTask extends GraphQLQuery<FindVideoQuery.Data, Video> {
    private final String videoId;

    public FindVideoTask(String videoId) {
        this.videoId = videoId;
    }

    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().findVideo(videoId, this);
    }

    @Override
    Video convert(FindVideoQuery.Data data) {
        // A null findVideo throws here and is reported as a PARSE error.
        return new Video(data.findVideo().fragments().tVideo());
    }
}
