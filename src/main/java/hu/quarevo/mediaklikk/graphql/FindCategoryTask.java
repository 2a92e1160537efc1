/*
 * Fetches one category by id and builds a Channel from its category fragment, the same fragment
 * that CategoryListTask maps for whole lists.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.FindCategoryQuery;
import hu.quarevo.mediaklikk.model.Channel;

public class FindCategoryTask extends GraphQLQuery<FindCategoryQuery.Data, Channel> {
    private final String categoryId;

    public FindCategoryTask(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().findCategory(categoryId, this);
    }

    @Override
    Channel convert(FindCategoryQuery.Data data) {
        // A null anywhere along this chain throws and is delivered as a PARSE failure, not as a
        // null Channel.
        return new Channel(data.findCategory().fragments().tCategory());
    }
}
