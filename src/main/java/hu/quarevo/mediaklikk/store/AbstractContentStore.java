/*
 * Provides one shared, lazily created store per subclass that caches converted content items by
 * id. loadList fetches the first page of a category through a coroutine bridge, converts each
 * entry with the subclass's convertItem, drops nulls, adds the rest to the cache and hands the
 * list back. loadItem answers from the cache when it can; otherwise it runs the subclass's item
 * query and caches the result. Subclasses supply id extraction, the per-item query and the
 * conversion.
 */
package hu.quarevo.mediaklikk.store;

import hu.quarevo.mediaklikk.api_23.model.Content;
import hu.quarevo.mediaklikk.api_23.model.ContentPage;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import me.belnovo.m4.graphql.queries.PaginatedItemsTask;

public abstract class AbstractContentStore<T_Content> {

    private static final ConcurrentHashMap<Class<? extends AbstractContentStore>,AbstractContentStore> instanceMap = new ConcurrentHashMap<>();

    protected HashMap<String,T_Content> contentMap = new HashMap<>();

    /**
     * The unsynchronized check skips locking once an instance exists, and the check under the lock
     * stops two threads from both creating one. The class needs an accessible no-argument
     * constructor; if creation throws, the stack trace is printed and null is returned.
     */
    public static AbstractContentStore getInstance(Class<? extends AbstractContentStore> storeClass){
        if(!instanceMap.containsKey(storeClass))
            synchronized (instanceMap) {
                if (!instanceMap.containsKey(storeClass)) {
                    try {
                        instanceMap.put(storeClass, storeClass.newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        return instanceMap.get(storeClass);
    }

    protected abstract String getItemId(T_Content contentItem);

    protected abstract GraphQLQuery<?,T_Content> createItemQuery(String id);

    protected abstract T_Content convertItem(Content contentItem);

    public interface ItemAvailable<T_Content> { void onItemAvailable(T_Content contentItem); }
    public interface ListAvailable<T_Content> { void onListAvailable(ArrayList<T_Content> contentItem); }

    public void loadList(String categoryId, ListAvailable<T_Content> listAvailable) {
        loadList(categoryId,listAvailable,null);
    }

    public void loadList(String categoryId, ListAvailable<T_Content> listAvailable, GraphQLQuery.QueryFailureListener failureListener) {
        // Always requests page 0, so only the first page of the category is converted and cached.
        CoroutineBridge.suspend(continuation -> PaginatedItemsTask.invoke(categoryId,0,continuation), result -> {
                ContentPage contentPage = (ContentPage) result;

                ArrayList<T_Content> contentList = new ArrayList<T_Content>();
                for(int i=0; i<contentPage.getContents().size(); i++) {
                    T_Content contentItem = convertItem((Content) contentPage.getContents().get(i));
                    if (contentItem != null)
                        contentList.add(contentItem);
                }
                Utils.toMap(contentList,contentMap,this::getItemId);
                listAvailable.onListAvailable(contentList);
            },
            error -> {
                // The failure listener receives null rather than the error. Without a failure
                // listener, the list callback still runs with an empty list. The handler returns
                // null because the bridge's error lambda must return a value.
                if (failureListener != null) failureListener.onFailure(null);
                else listAvailable.onListAvailable(new ArrayList<>());
                return null;
            }
        );
    }

    public void loadItem(String id, ItemAvailable<T_Content> itemAvailable){
        loadItem(id, itemAvailable, null);
    }

    public void loadItem(String id, ItemAvailable<T_Content> itemAvailable, GraphQLQuery.QueryFailureListener failureListener){
        // A cache hit calls back at once, inside this call; a miss calls back later from the
        // query. Without a failure listener, an error produces no callback at all.
        if(contentMap.containsKey(id))
            itemAvailable.onItemAvailable(contentMap.get(id));
        else {
            createItemQuery(id).onResult(
                contentItem -> {
                    contentMap.put(id,contentItem);
                    itemAvailable.onItemAvailable(contentItem);
                },
                error -> { if(failureListener!=null) failureListener.onFailure(error); }
            );
        }
    }

    public T_Content getItem(String id){
        return contentMap.get(id);
    }

    public void storeItem(T_Content item){
        contentMap.put(getItemId(item), item);
    }
}
