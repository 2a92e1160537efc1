/*
 * Caches channels in a lazily created singleton, with one map for radio and one for TV, each keyed
 * by channel id. A single channel comes from FindCategoryTask and is filed under the type the
 * result reports. Whole lists come from CategoryListTask per type and are fetched only while that
 * type's map is empty. findChannelByCategoryGUID loads both lists, then searches radio before TV
 * for a matching category GUID.
 */
package hu.quarevo.mediaklikk.store;

import hu.quarevo.mediaklikk.graphql.CategoryListTask;
import hu.quarevo.mediaklikk.graphql.FindCategoryTask;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.utils.Checklist;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

public class ChannelStore {

    private static ChannelStore instance;

    /**
     * The constructor fills this with one empty map for RADIO and one for TV; the lookups below
     * call get on it without a null check.
     */
    private EnumMap<Channel.Type,HashMap<String,Channel>> channelMap;

    public static ChannelStore getInstance(){
        if(instance==null){
            synchronized (ChannelStore.class) {
                if (instance==null) {
                    instance = new ChannelStore();
                }
            }
        }
        return instance;
    }

    private ChannelStore(){
        channelMap = new EnumMap<Channel.Type, HashMap<String, Channel>>(Channel.Type.class);
        channelMap.put(Channel.Type.RADIO,new HashMap<>());
        channelMap.put(Channel.Type.TV,new HashMap<>());
    }

    public interface ChannelAvailable { void onChannelAvailable(Channel channel); }

    /**
     * Checks each type's map before querying, so a channel cached under either type is returned
     * synchronously.
     */
    public void loadChannel(String channelId, ChannelAvailable channelAvailable) {
        for(Channel.Type channelType: Channel.Type.values()) {
            if (channelMap.get(channelType).containsKey(channelId)) {
                channelAvailable.onChannelAvailable(channelMap.get(channelType).get(channelId));
                return;
            }
        }
        new FindCategoryTask(channelId).onResult(
            channel -> {
                // Filed under the type the fetched channel reports, not one chosen by the caller.
                channelMap.get(channel.channelType).put(channel.id,channel);
                channelAvailable.onChannelAvailable(channel);
            }
        );
    }

    public Channel getChannel(String channelId){
        for(Channel.Type channelType: Channel.Type.values())
            if(channelMap.get(channelType).containsKey(channelId))
                return channelMap.get(channelType).get(channelId);
        return null;
    }

    public void findChannelByCategoryGUID(String categoryGUID, ChannelAvailable channelAvailable) {
        // The completion callback is registered before the loads start, because a type that is
        // already cached checks itself off synchronously inside loadChannels.
        Checklist checklist = new Checklist(Channel.Type.RADIO,Channel.Type.TV);
        checklist.onComplete( channelType -> {
            Channel channel = Utils.findFirst(
                    channelMap.get(Channel.Type.RADIO).values(),
                    v -> categoryGUID.equals(v.categoryGUID));
            if(channel == null)
                channel = Utils.findFirst(
                        channelMap.get(Channel.Type.TV).values(),
                        v -> categoryGUID.equals(v.categoryGUID));
            // If neither map holds a matching GUID, the callback is not called.
            if(channel != null)
                channelAvailable.onChannelAvailable(channel);
        });
        loadChannels(Channel.Type.RADIO,
                channelList -> {
                    checklist.check(Channel.Type.RADIO);
                });
        loadChannels(Channel.Type.TV,
                channelList -> {
                    checklist.check(Channel.Type.TV);
                });
    }

    public interface ChannelListAvailable { void onChannelListAvailable(ArrayList<Channel> chnanelList); }

    public void loadChannels(Channel.Type channelType, ChannelListAvailable channelListAvailable) {
        // Any cached entry counts as loaded, including a single channel added by loadChannel; in
        // that case only the cached channels are returned.
        if(channelMap.get(channelType).isEmpty()) {
            new CategoryListTask(channelType.gqlChannelType).onResult(
                    channelList -> {
                        for (Channel channelItem : channelList)
                            channelMap.get(channelType).put(channelItem.id, channelItem);
                        channelListAvailable.onChannelListAvailable(channelList);
                    }
            );
        } else {
            // Returns a fresh list of the cached values, whose order follows the hash map rather
            // than the fetched order.
            channelListAvailable.onChannelListAvailable( new ArrayList<Channel>(channelMap.get(channelType).values()) );
        }
    }
}
