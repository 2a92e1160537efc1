/*
 * Specializes the shared content store for podcasts. Items are keyed by podcast id and fetched
 * singly with FindPodcastTask; list entries that are not API podcasts convert to null, and
 * loadList drops them.
 */
package hu.quarevo.mediaklikk.store;

import hu.quarevo.mediaklikk.api_23.model.Content;
import hu.quarevo.mediaklikk.graphql.FindPodcastTask;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;
import hu.quarevo.mediaklikk.model.Podcast;

public class PodcastStore extends AbstractContentStore<Podcast> {

    public static PodcastStore getInstance(){
        // The cast holds because the base map creates an instance of exactly the class that is
        // passed.
        return (PodcastStore) AbstractContentStore.getInstance(PodcastStore.class);
    }

    @Override
    protected String getItemId(Podcast contentItem) {
        return contentItem.getId();
    }

    @Override
    protected GraphQLQuery<?,Podcast> createItemQuery(String id) {
        return new FindPodcastTask(id);
    }

    @Override
    protected Podcast convertItem(Content contentItem) {
        if(contentItem instanceof hu.quarevo.mediaklikk.api_23.model.Podcast)
            return new Podcast((hu.quarevo.mediaklikk.api_23.model.Podcast) contentItem);
        else return null;
    }
}
