/*
 * Fetches the first page of up to 50 podcasts in one category and turns the response into Podcast
 * model objects.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.GetPodcastsQuery;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;

public class PodcastListTask extends GraphQLQuery<GetPodcastsQuery.Data, ArrayList<Podcast>>
{
    private final String categoryId;

    public PodcastListTask(String categoryId)
    {
        this.categoryId = categoryId;
    }

    @Override
    protected void execute()
    {
        // Passing this works because GraphQLQuery acts as the AppSync callback; with no next token
        // only the first page is requested.
        MKAppSyncClient.getInstance().queryPodcasts(categoryId, 50, null, this);
    }

    @Override
    ArrayList<Podcast> convert(GetPodcastsQuery.Data result)
    {
        // Each Podcast is built from its entry's tPodcast fragment.
        return Utils.map(result.result().podcasts(), p -> new Podcast(p.fragments().tPodcast()));
    }
}
