/*
 * Wraps a GraphQL category describing a TV or radio channel and maps it onto the GraphQL Channel
 * enum. A fixed table keyed by category id supplies the enum value, with a radio or TV default for
 * ids not in the table. Channels sort by their order field.
 */
package hu.quarevo.mediaklikk.model;

import android.graphics.Color;

import hu.quarevo.mediaklikk.fragment.TCategory;
import hu.quarevo.mediaklikk.type.ChannelType;

import java.util.HashMap;

public class Channel implements Comparable<Channel> {

    public static final String KEY_ID = "channelId";

    /**
     * Local mirror of the GraphQL ChannelType, linked to it by constant name.
     */
    public enum Type {
        RADIO(ChannelType.RADIO),
        TV(ChannelType.TV);

        public final ChannelType gqlChannelType;

        Type(ChannelType channelType) {
            gqlChannelType = channelType;
        }
    }

    /**
     * Category id to enum value; filled once in the static block and only read afterwards.
     */
    private static HashMap<String, hu.quarevo.mediaklikk.type.Channel> channelMap = new HashMap<>();
    static {
        channelMap.put("21e10cdb-3096-47ed-b409-adfeb78021c4", hu.quarevo.mediaklikk.type.Channel.m1);
        channelMap.put("c3746ac6-eae2-4f4f-84c4-bbda2eff7ccf", hu.quarevo.mediaklikk.type.Channel.m2);
        channelMap.put("b84c7327-74bb-4246-b6d7-e2dd93d04dd9", hu.quarevo.mediaklikk.type.Channel.m3);
        channelMap.put("38ec6e91-08ee-4a71-a8f9-af78069b12f4", hu.quarevo.mediaklikk.type.Channel.m4);
        channelMap.put("b8176ac3-b8d8-44d6-bacc-1069735b7e39", hu.quarevo.mediaklikk.type.Channel.m5);
        channelMap.put("b1fd319f-f7c2-4e9e-9ad8-086fc3361f80", hu.quarevo.mediaklikk.type.Channel.duna);
        channelMap.put("1f7cbb96-1e79-4450-8922-1df450411373", hu.quarevo.mediaklikk.type.Channel.dunaworld);

        channelMap.put("d818683e-5a5d-46e8-8e65-8fc27f22b506", hu.quarevo.mediaklikk.type.Channel.mr1);
        channelMap.put("327d7d2b-17e9-4358-bbb8-7b937614d695", hu.quarevo.mediaklikk.type.Channel.mr2);
        channelMap.put("ee89ec7b-0776-4786-bdaf-237b5a8f49c1", hu.quarevo.mediaklikk.type.Channel.mr3);
        channelMap.put("ad698df3-4a92-4606-b8e5-f6b35d606211", hu.quarevo.mediaklikk.type.Channel.mr4);
        channelMap.put("e3219be4-9026-4069-bbce-02e140442115", hu.quarevo.mediaklikk.type.Channel.mr5);
        channelMap.put("c60ed722-e0f3-4f3b-a6f1-0ffb7f076927", hu.quarevo.mediaklikk.type.Channel.mr7);
        channelMap.put("b464ff06-de10-4c93-bd59-fd2b9ff3ef08", hu.quarevo.mediaklikk.type.Channel.mr8);
    }

    public final String id;
    public final String categoryGUID;
    public final String title;
    public final Type channelType;
    public final boolean hasLiveStream;
    public final String streamUrl;
    public final int order;
    public final int color;
    public final String logo;
    public final String headerImage;
    public final String chromeCastImage;
    public final boolean containsVideo;
    public final boolean containsPodcast;

    public Channel(TCategory tCategory) {
        id = tCategory.id();
        categoryGUID = tCategory.categoryGuid();
        title = tCategory.title();
        // Converted by name, so a ChannelType constant without a same-named Type makes valueOf
        // throw IllegalArgumentException.
        channelType = Type.valueOf(tCategory.channelType().name());
        hasLiveStream = tCategory.hasLiveStream();
        streamUrl = tCategory.streamUrl();
        order = tCategory.order();
        // parseColor throws IllegalArgumentException on a color string it cannot parse.
        color = Color.parseColor(tCategory.color());
        logo = tCategory.logo();
        headerImage = tCategory.headerImage();
        chromeCastImage = tCategory.chromeCastImage();
        containsVideo = tCategory.containsVideo();
        containsPodcast = tCategory.containsPodcast();
    }

    public hu.quarevo.mediaklikk.type.Channel getGQLEnumValue() {
        hu.quarevo.mediaklikk.type.Channel enumValue = channelMap.get(id);
        if (enumValue == null) {
            // Ids missing from the table fall back to mr1 for radio and m1 otherwise, with a note
            // printed to standard error, so this never returns null.
            enumValue = channelType == Type.RADIO ? hu.quarevo.mediaklikk.type.Channel.mr1 : hu.quarevo.mediaklikk.type.Channel.m1;
            System.err.println("Unknown channel enum value for category " + id +  "; using " + enumValue.name());
        }

        return enumValue;
    }

    public boolean isRadio() {
        return channelType == Type.RADIO;
    }
    /**
     * True only for ids mapped to mr5 in the table, since the fallback yields mr1 or m1.
     */
    public boolean isParliamentBroadcast() { return getGQLEnumValue() == hu.quarevo.mediaklikk.type.Channel.mr5; }

    @Override
    public int compareTo(Channel o) {
        // Ascending by order: an order of 3 against 5 gives -2, so 3 sorts first.
        return this.order - o.order;
    }
}
