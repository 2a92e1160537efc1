/*
 * Builds the app's show model from one of three sources: an API show item, a brief GraphQL
 * fragment or a full GraphQL fragment. The API constructor converts nested videos and podcasts and
 * may infer the channel type from the menu. The brief constructor leaves all three lists null, and
 * the full one converts videos and podcasts but leaves programs empty. isBrief records which kind
 * built the object, and channelType stays null unless it is passed or inferred, so isRadio then
 * returns false.
 */
package hu.quarevo.mediaklikk.model;

import android.graphics.Color;

import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.fragment.TBriefShow;
import hu.quarevo.mediaklikk.fragment.TShow;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Show {

    public static final String KEY_ID = "showId";

    /**
     * Not final because the API constructor may fill it in after the lists are built, and the
     * two-argument brief constructor sets it after delegating.
     */
    private Channel.Type channelType = null;
    public final String id;
    public final String title;
    public final String subtitle;
    public final String image;
    public final int color;
    public final int colorForeground;
    public final boolean isBrief;

    public final ArrayList<Video> videoList;
    public final List<ProgramItem> programItemList;
    public final ArrayList<Podcast> podcastList;
    public String channelId = null;

    public Show(hu.quarevo.mediaklikk.api_23.model.Show showItem, Channel.Type channelType){
        isBrief = true;
        id = showItem.getId();
        title = showItem.getTitle();
        subtitle = showItem.getSubTitle();
        image = showItem.getImage()==null?null:showItem.getImage().getUrl();
        this.channelType = channelType;
        color = 0;
        // API shows carry no color, so the background stays 0 and the foreground is opaque white.
        colorForeground = 0xffffffff;
        videoList = showItem.getVideos()==null?
                new ArrayList<>() :
                Utils.map(showItem.getVideos(), Video::new) ;
        programItemList = showItem.getPrograms()==null?
                new ArrayList<ProgramItem>() :
                showItem.getPrograms();
        podcastList = showItem.getPodcasts()==null?
                new ArrayList<>() :
                Utils.map(showItem.getPodcasts(), Podcast::new) ;
        channelId = showItem.getChannel()!=null?showItem.getChannel().getChannelId():null;
        // Runs only when no type was passed and the channel id has a menu entry; the menu lookup
        // happens twice, once to test and once to read the radio flag.
        if (channelType == null && channelId != null && MenuRepository.getMenuItemForChannelId(channelId) != null)
            this.channelType = MenuRepository.getMenuItemForChannelId(channelId).getMetaData().isRadio() ? Channel.Type.RADIO : Channel.Type.TV;
    }

    public Show(TBriefShow showItem){
        isBrief = true;
        id = showItem.id();
        title = showItem.title();
        subtitle = showItem.subTitle();
        image = showItem.image();
        color = Utils.parseColor(showItem.color(),0);
        // Without a foreground from the fragment, this picks black when the background's green
        // channel exceeds 192 and white otherwise. For example, 0xffffff00 has green 255 and gets
        // black, while an unparsed color of 0 gets white.
        colorForeground = Utils.parseColor(
                showItem.colorForeground(),
                (Color.green(color) > 192) ? 0xff000000 : 0xffffffff
        );

        // Unlike the API constructor, which uses empty lists, brief shows keep these null, so
        // callers must check before iterating.
        videoList = null;
        programItemList = null;
        podcastList = null;
    }

    public Show(TBriefShow showItem, Channel.Type channelType) {
        this(showItem);
        this.channelType = channelType;
    }

    public boolean isRadio() {
        return channelType == Channel.Type.RADIO;
    }

    public Show(TShow showItem){
        isBrief = false;
        id = showItem.id();
        title = showItem.title();
        subtitle = showItem.subTitle();
        image = showItem.image();
        color = Utils.parseColor(showItem.color(),0);
        colorForeground = Utils.parseColor(
                showItem.colorForeground(),
                (Color.green(color) > 192) ? 0xff000000 : 0xffffffff
        );

        videoList = Utils.map(showItem.videos(), v -> new Video(v.fragments().tVideo()) );
        programItemList = new ArrayList<>();
        podcastList = Utils.map(showItem.podcasts(), p -> new Podcast(p.fragments().tPodcast()) );
    }
}
