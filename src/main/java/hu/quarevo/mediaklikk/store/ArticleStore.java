/*
 * Specializes the shared content store for articles. Items are keyed by article id and fetched
 * singly with FindArticleTask; list entries that are not API articles convert to null, and
 * loadList drops them.
 */
package hu.quarevo.mediaklikk.store;

import hu.quarevo.mediaklikk.api_23.model.Content;
import hu.quarevo.mediaklikk.graphql.FindArticleTask;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;
import hu.quarevo.mediaklikk.model.Article;

public class ArticleStore extends AbstractContentStore<Article> {

    public static ArticleStore getInstance(){
        // The cast holds because the base map creates an instance of exactly the class that is
        // passed.
        return (ArticleStore) AbstractContentStore.getInstance(ArticleStore.class);
    }

    @Override
    protected String getItemId(Article contentItem) {
        return contentItem.getId();
    }

    @Override
    protected GraphQLQuery<?, Article> createItemQuery(String id) {
        return new FindArticleTask(id);
    }

    @Override
    protected Article convertItem(Content contentItem) {
        if(contentItem instanceof hu.quarevo.mediaklikk.api_23.model.Article)
            return new Article((hu.quarevo.mediaklikk.api_23.model.Article) contentItem);
        else return null;
    }
}
