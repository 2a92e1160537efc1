/*
 * Fetches one show by id and builds a Show from the full tShow fragment, unlike
 * FeaturedContentTask, which uses the brief one.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.FindShowQuery;
import hu.quarevo.mediaklikk.model.Show;

public class FindShowTask extends GraphQLQuery<FindShowQuery.Data, Show> {
    private final String showId;

    public FindShowTask(String showId) {
        this.showId = showId;
    }

    @Override
    protected void execute() {
        MKAppSyncClient.getInstance().findShow(showId, this);
    }

    @Override
    Show convert(FindShowQuery.Data data) {
        // A null lookup result throws here and arrives as a PARSE error.
        return new Show(data.findShow().fragments().tShow());
    }
}
