/*
 * Loads up to 5000 shows for a channel, using the channel's id as the category, and wraps each as
 * a Show tagged with that channel's type.
 */
package hu.quarevo.mediaklikk.graphql;

import hu.quarevo.mediaklikk.GetShowsQuery;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;

public class ShowListTask extends GraphQLQuery<GetShowsQuery.Data, ArrayList<Show>>
{
    private final Channel channel;

    public ShowListTask(Channel channel)
    {
        this.channel = channel;
    }

    @Override
    protected void execute()
    {
        // A single request with no next token, so at most 5000 shows come back.
        MKAppSyncClient.getInstance().queryShows(channel.id, 5000, null, this);
    }

    @Override
    ArrayList<Show> convert(GetShowsQuery.Data result)
    {
        // The channel type comes from the task's own channel, not from the response.
        return Utils.map(result.result().shows(), s -> new Show(s.fragments().tBriefShow(), channel.channelType));
    }
}
