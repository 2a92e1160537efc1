/*
 * Resolves ad unit ids through AdUnitIdTask in a lazily created singleton and remembers each
 * answer per requested id, so a repeat request is answered at once.
 */
package hu.quarevo.mediaklikk.store;

import hu.quarevo.mediaklikk.graphql.AdUnitIdTask;

import java.util.HashMap;

public class AdUnitIdLoader {

    private static AdUnitIdLoader instance;
    private static final Object instanceLock = new Object();

    public static AdUnitIdLoader getInstance(){
        if(instance==null)
            synchronized (instanceLock) {
                if(instance==null)
                    instance = new AdUnitIdLoader();
            }
        return instance;
    }

    private HashMap<String,String> adUnitIdMap = new HashMap<>();

    public interface AdUnitIdListener { void onReady(String adUnitId); }

    /**
     * On a cache hit the listener is called synchronously; on a miss it is called when the task
     * delivers, after the result has been stored.
     */
    public void getAdUnitId(String id, AdUnitIdListener listener){
        if(adUnitIdMap.containsKey(id))
            listener.onReady(adUnitIdMap.get(id));
        else {
            new AdUnitIdTask(id).onResult(
                adUnitId -> {
                    adUnitIdMap.put(id, adUnitId);
                    listener.onReady(adUnitId);
                }
            );
        }
    }
}
