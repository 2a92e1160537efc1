/*
 * Fetches the advertisement list and returns one ad unit id from its first item, picked by the
 * zone tag given at construction.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.ListAdvertisementsQuery;

import java.util.List;

public class AdUnitIdTask extends GraphQLQuery<ListAdvertisementsQuery.Data, String> {
    private final String zoneTag;

    public AdUnitIdTask(String zoneTag) {
        this.zoneTag = zoneTag;
    }

    @Override
    public void execute() {
        MKAppSyncClient.getInstance().getAdvertisements(this);
    }

    @Override
    String convert(ListAdvertisementsQuery.Data data) {
        List<? extends ListAdvertisementsQuery.Item> items = data.listAdvertisements().items();
        // Only the first item is read; an empty list makes get(0) throw, which onResponse reports
        // as a PARSE failure.
        ListAdvertisementsQuery.Item item = items.get(0);
        switch (zoneTag) {
            case "cover":
                return item.cover();
            case "contentFront":
                return item.contentFront();
            case "contentEnd":
                return item.contentEnd();
        }

        // Any tag other than the three above falls back to the cover id.
        return item.cover();
    }
}
