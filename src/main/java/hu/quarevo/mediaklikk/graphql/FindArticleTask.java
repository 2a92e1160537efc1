/*
 * Looks up one article by id and wraps its article fragment in an Article model, which
 * GraphQLQuery delivers on the main thread.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.FindArticleQuery;
import hu.quarevo.mediaklikk.model.Article;

public class FindArticleTask extends GraphQLQuery<FindArticleQuery.Data, Article> {
    private final String articleId;

    public FindArticleTask(String articleId) {
        this.articleId = articleId;
    }

    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().findArticle(articleId, this);
    }

    @Override
    Article convert(FindArticleQuery.Data data) {
        // A null findArticle makes this chain throw, which onResponse turns into a PARSE error
        // instead of a result.
        return new Article(data.findArticle().fragments().tArticle());
    }
}
