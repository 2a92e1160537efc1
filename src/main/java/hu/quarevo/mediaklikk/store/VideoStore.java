/*
 * Video version of AbstractContentStore: it supplies the id key, the query and the conversion for
 * Video items. It overrides loadItem to fetch a missing video with FindContentTask and caches the
 * converted result in contentMap before passing it on.
 */
package hu.quarevo.mediaklikk.store;

import androidx.annotation.NonNull;

import hu.quarevo.mediaklikk.api_23.model.Content;
import hu.quarevo.mediaklikk.api_23.model.ContentType;
import hu.quarevo.mediaklikk.api_23.requests.FindContentTask;
import hu.quarevo.mediaklikk.graphql.FindVideoTask;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.utilities.CoroutineBridge;

public class VideoStore extends AbstractContentStore<Video> {

    /**
     * Casts the shared instance that AbstractContentStore.getInstance keeps for VideoStore.class.
     */
    public static VideoStore getInstance() {
        return (VideoStore) getInstance(VideoStore.class);
    }

    @Override
    protected String getItemId(Video item) {
        return item.getId();
    }

    @Override
    protected GraphQLQuery<?, Video> createItemQuery(String id) {
        return new FindVideoTask(id);
    }

    @Override
    public void loadItem(@NonNull String itemId, @NonNull ItemAvailable<Video> itemAvailable, GraphQLQuery.QueryFailureListener queryFailureListener) {
        // Any cached video is served as it is. Unlike ShowStore, this store makes no
        // brief/complete distinction.
        if (contentMap.containsKey(itemId)) {
            itemAvailable.onItemAvailable(contentMap.get(itemId));
        } else {
            CoroutineBridge.suspend(continuation -> FindContentTask.invoke(itemId, ContentType.VIDEO, continuation), result -> {
                // The coroutine result is cast directly to the API Video model and wrapped.
                final Video video = new Video((hu.quarevo.mediaklikk.api_23.model.Video) result);
                contentMap.put(itemId, video);
                itemAvailable.onItemAvailable(video);
            }, e -> {
                // The failure listener is optional and receives a null argument.
                if (queryFailureListener != null) {
                    queryFailureListener.onFailure(null);
                }
                return null;
            });
        }
    }

    @Override
    protected Video convertItem(Content item) {
        // Content of any other model type converts to null.
        if (item instanceof hu.quarevo.mediaklikk.api_23.model.Video) {
            return new Video((hu.quarevo.mediaklikk.api_23.model.Video) item);
        }

        return null;
    }

}
