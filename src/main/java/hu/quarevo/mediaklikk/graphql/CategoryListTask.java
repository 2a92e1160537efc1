/*
 * Loads the categories for one ChannelType and maps each returned category fragment to a Channel
 * model, delivered through the listeners given to onResult.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.ListCategoriesQuery;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.type.ChannelType;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;

public class CategoryListTask extends GraphQLQuery<ListCategoriesQuery.Data, ArrayList<Channel>> {
    private final ChannelType channelType;

    public CategoryListTask(ChannelType channelType) {
        this.channelType = channelType;
    }

    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().queryCategories(channelType, this);
    }

    @Override
    ArrayList<Channel> convert(ListCategoriesQuery.Data data) {
        // Here data.result() is the list itself, not an object holding one; each element's
        // tCategory fragment builds one Channel.
        return Utils.map(data.result(), result -> new Channel(result.fragments().tCategory()));
    }
}
