/*
 * Runs the article query for one category, with a fixed 50 and a null as the other arguments, and
 * maps each returned article fragment to an Article model.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.GetArticlesQuery;
import hu.quarevo.mediaklikk.model.Article;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;

public class ArticleListTask extends GraphQLQuery<GetArticlesQuery.Data, ArrayList<Article>> {

    private final String categoryId;

    public ArticleListTask(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().queryArticles(categoryId, 50, null, this);
    }

    @Override
    ArrayList<Article> convert(GetArticlesQuery.Data data) {
        // Each result's tArticle fragment becomes one Article; an exception thrown while mapping
        // reaches the caller as a PARSE error.
        return Utils.map(data.result().articles(), result -> new Article(result.fragments().tArticle()));
    }
}
