/*
 * Runs the checkDrm query for a channel, identified by its GraphQL enum value, and passes the
 * boolean answer through unchanged.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.CheckDrmQuery;
import hu.quarevo.mediaklikk.model.Channel;

public class CheckDRMTask extends GraphQLQuery<CheckDrmQuery.Data, Boolean> {
    private final Channel channel;

    public CheckDRMTask(Channel channel) {
        this.channel = channel;
    }

    @Override
    protected void execute() {
        // The enum value is read only when execute runs, not in the constructor.
        MKAppSyncClient.getInstance().checkDrm(channel.getGQLEnumValue(), this);
    }

    @Override
    Boolean convert(CheckDrmQuery.Data data) {
        return data.checkDrm();
    }
}
