/*
 * Loads featured content in a single query and builds a Featured object from three lists:
 * articles, videos and shows. Each list is mapped from its own fragment to the matching model, and
 * the task takes no parameters.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.FeaturedContentQuery;
import hu.quarevo.mediaklikk.model.Article;
import hu.quarevo.mediaklikk.model.Featured;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.utils.Utils;

public class FeaturedContentTask extends GraphQLQuery<FeaturedContentQuery.Data, Featured> {
    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().featuredContent(this);
    }

    @Override
    Featured convert(FeaturedContentQuery.Data data) {
        // Shows use the brief tBriefShow fragment, not the full one FindShowTask reads; if any of
        // the three mappings throws, the whole result becomes a PARSE error.
        return new Featured(
                Utils.map(data.featuredContent().articles(), result -> new Article(result.fragments().tArticle())),
                Utils.map(data.featuredContent().videos(), result -> new Video(result.fragments().tVideo())),
                Utils.map(data.featuredContent().shows(), result -> new Show(result.fragments().tBriefShow()))
        );
    }
}
