/*
 * Binds a caller-supplied list of Channel objects to list rows, showing each channel's thumbnail
 * and, when enabled, the title of what is playing now. The constructor initializes the shared
 * Universal Image Loader instance with default settings. getView reuses inflated rows through a
 * tag-stored holder, so each bind resets every field it uses.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.model.Channel;

import java.util.ArrayList;

public class ChannelsAdapter extends BaseAdapter {

    // Context of this adapter
    private Context context;
    private ArrayList<Channel> channels;
    /**
     * When false, the now-playing label and title stay hidden for every row.
     */
    private boolean showNowPlaying;
    private ImageLoader imageLoader;

    public ChannelsAdapter(Context context, ArrayList<Channel> channels, boolean showNowPlaying) {
        this.context = context;
        this.channels = channels;
        this.showNowPlaying = showNowPlaying;

        imageLoader = ImageLoader.getInstance();
        // Sets up the process-wide ImageLoader singleton with default settings based on this
        // context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Channel getItem(int i) {
        return channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // reuse view if already inflated, else inflate a new layout
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new Holder();
            view = inflater.inflate(R.layout.item_channel, viewGroup, false);
            view.setTag(holder);
            holder.nowPlaying = (TextView) view.findViewById(R.id.item_channel_now);
            holder.channelImage = (ImageView) view.findViewById(R.id.channel_image);
            holder.nowTitle = (TextView) view.findViewById(R.id.item_channel_now_title);
        } else {
            holder = (Holder) view.getTag();
        }
        Channel channel = channels.get(i);
        // Both flags must hold: with showNowPlaying true and a channel whose getNowPlaying is
        // null, the fields are hidden.
        boolean hasnow = showNowPlaying && channel.getNowPlaying() != null;
        holder.nowPlaying.setVisibility(hasnow?View.VISIBLE:View.GONE);
        holder.nowTitle.setVisibility(hasnow?View.VISIBLE:View.GONE);
        // The text is set even when hidden, and a null program gives a single space, so a recycled
        // row never keeps a previous channel's title.
        holder.nowPlaying.setText(channel.getNowPlaying() == null ? " " : channel.getNowPlaying().getTitle());

        // Loads on every bind so that a recycled ImageView is switched to this channel's
        // thumbnail.
        imageLoader.displayImage(channel.getThumbnail(), holder.channelImage);

        return view;
    }

    private class Holder{
        TextView nowPlaying;
        ImageView channelImage;
        TextView nowTitle;
    }
}
