/*
 * Fills list rows with podcasts: title, duration text, creation date, a separator in the podcast's
 * channel color and a thumbnail loaded with Glide. Tapping a row opens PodcastActivity with the
 * adapter's menu item and the podcast's id. The menu item is optional; besides the launch it
 * serves as a thumbnail fallback, and when it is absent thumbnails fall back to the channel store.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.store.ChannelStore;
import hu.quarevo.mediaklikk.utils.DateUtils;

import java.util.List;

public class PodcastAdapter extends BaseAdapter {

    private Context context; //context
    private List<Podcast> list; //data source of the list adapter

    private MenuItem menuItem;

    /**
     * Leaves menuItem null, so thumbnails skip the menu item logo and PodcastActivity.launch
     * receives a null menu item.
     */
    public PodcastAdapter(Context context, List<Podcast> list) {
        this(context, list, null);
    }

    //public constructor
    public PodcastAdapter(Context context, List<Podcast> list, MenuItem menuItem) {
        this.context = context;
        this.list = list;
        this.menuItem = menuItem;
    }

    @Override
    //return the size of the list
    public int getCount() {
        return list.size();
    }

    @Override
    //return the item from the list in the given "position"
    public Podcast getItem(int position) {
        return list.get(position);
    }

    @Override
    //the position is used as the item id
    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        public TextView created;
        public TextView duration;
        public TextView title;
        public ImageView thumbnail;
        public View separator;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Holder holder;

        // Inflates a new row only when there is none to recycle; the Holder tag lets recycled rows
        // reuse the views they already looked up.
        if (convertView == null) {
            LayoutInflater vi =
                    (LayoutInflater)context.
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new Holder();

            convertView = vi.inflate(R.layout.item_podcast, parent, false);

            convertView.setTag(holder);

            holder.title = (TextView)convertView.findViewById(R.id.item_podcast_title);
            holder.duration = (TextView)convertView.findViewById(R.id.item_podcast_duration);
            holder.created = (TextView)convertView.findViewById(R.id.item_podcast_created);
            holder.separator = convertView.findViewById(R.id.item_podcast_separator);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_podcast_thumbnail);

        } else {

            holder = (Holder) convertView.getTag();

        }

        final Podcast podcast = list.get(position);

        holder.title.setText(podcast.getTitle());
        holder.duration.setText(podcast.getDurationText());
        holder.created.setText(DateUtils.toDateString(podcast.getCreated()));
        holder.separator.setBackgroundColor(podcast.getChannelColor());

            // Glide.with(context) ties the request to the context's lifecycle, and loading into
            // the same ImageView replaces any request a recycled row still has pending, so an old
            // thumbnail does not land on the new row.
            Glide.with(context).load(getThumbnail(podcast))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.thumbnail);

        // The listener captures this row's podcast, so it is replaced on every bind to match the
        // recycled row's new item.
        convertView.setOnClickListener((View view) -> {
            PodcastActivity.launch(context, menuItem, podcast.getId());
        });

        return convertView;
    }


    // falls back to the channel logo when the podcast has no thumbnail
    private String getThumbnail(Podcast podcast) {
        if(podcast.getThumbnail()!=null&&!podcast.getThumbnail().isEmpty()) return podcast.getThumbnail();

        if(menuItem!=null){
            return ((MenuItemMetaData.ChannelMetaData)menuItem.getMetaData()).logoAssetUri().toString();
        }

        if(ChannelStore.getInstance().getChannel(podcast.getCategoryId())!=null)
            return ChannelStore.getInstance().getChannel(podcast.getCategoryId()).logo;

        return null;
    }


}
