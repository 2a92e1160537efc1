/*
 * Fetches one podcast by id and converts its podcast fragment into a Podcast model for the
 * listeners registered through onResult.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.FindPodcastQuery;
import hu.quarevo.mediaklikk.model.Podcast;

public class FindPodcastTask extends GraphQLQuery<FindPodcastQuery.Data, Podcast> {
    private final String podcastId;

    public FindPodcastTask(String podcastId) {
        this.podcastId = podcastId;
    }

    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().findPodcast(podcastId, this);
    }

    @Override
    Podcast convert(FindPodcastQuery.Data data) {
        // A null findPodcast throws here and reaches the failure listener as a PARSE error.
        return new Podcast(data.findPodcast().fragments().tPodcast());
    }
}
