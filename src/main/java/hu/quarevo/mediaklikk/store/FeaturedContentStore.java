/*
 * Keeps the last result of FeaturedContentTask in a lazily created singleton and serves it again
 * until it is more than 15 minutes old.
 */
package hu.quarevo.mediaklikk.store;

import hu.quarevo.mediaklikk.graphql.FeaturedContentTask;
import hu.quarevo.mediaklikk.model.Featured;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class FeaturedContentStore {

    private static FeaturedContentStore instance;

    public static FeaturedContentStore getInstance(){
        if(instance==null)
            synchronized (FeaturedContentStore.class) {
                if(instance==null)
                    instance = new FeaturedContentStore();
            }
        return instance;
    }

    private Featured featured = null;
    private LocalDateTime queryDateTime;

    /**
     * queryDateTime is read only when featured is set, and the two are set together. For example,
     * content fetched at 10:00 is still valid at exactly 10:15 and expires after that.
     */
    private boolean contentIsExpired(){
        return queryDateTime.isBefore(LocalDateTime.now().minus(15,ChronoUnit.MINUTES));
    }

    public void load(AbstractContentStore.ItemAvailable<Featured> featuredAvailable){
        if (featured != null && !contentIsExpired()) {
            featuredAvailable.onItemAvailable(featured);
        } else {
            // After expiry the caller waits for the new fetch; the old value is not returned in
            // the meantime.
            new FeaturedContentTask().onResult(
                featuredContent -> {
                    this.featured = featuredContent;
                    this.queryDateTime = LocalDateTime.now();
                    featuredAvailable.onItemAvailable(featuredContent);
                }
            );
        }
    }
}
