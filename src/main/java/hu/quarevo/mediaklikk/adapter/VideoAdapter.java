/*
 * Lists videos either for one channel or as a mixed feed. Each row shows title, duration, creation
 * date, a thumbnail loaded by Glide and a coloured separator, and clicking it opens VideoActivity.
 * The optional MenuItem decides the mode. With one, rows take the menu item's colour and start
 * playback with the channel id. Without one, each video supplies its own colour and playback
 * starts from the video id alone.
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
import com.nostra13.universalimageloader.core.ImageLoader;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.VideoActivity;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Video> list;
    private MenuItemMetaData.ChannelMetaData channel;
    private MenuItem menuItem;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.");

    private ImageLoader imgloader;

    public VideoAdapter(Context context, ArrayList<Video> list, MenuItem menuItem) {
        this.context = context;
        this.list = list;
        this.menuItem = menuItem;
        // A non-null menuItem must carry channel metadata, since its metadata is cast to
        // ChannelMetaData. A null menuItem leaves channel null and switches every row to per-video
        // colour and launch.
        this.channel = menuItem == null ? null : (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
        imgloader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Video getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new Holder();

            convertView = inflater.inflate(R.layout.item_video, parent, false);
            convertView.setTag(holder);

            holder.title = (TextView) convertView.findViewById(R.id.item_video_title);
            holder.duration = (TextView) convertView.findViewById(R.id.item_video_duration);
            holder.created = (TextView) convertView.findViewById(R.id.item_video_created);
            holder.separator = convertView.findViewById(R.id.item_video_separator);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_video_thumbnail);

        } else {
            holder = (Holder) convertView.getTag();
        }

        final Video video = list.get(position);

        holder.title.setText(video.getTitle());
        holder.duration.setText(video.getDurationText());
        holder.created.setText(DateUtils.toDateString(video.getCreated()));

        // Runs on every bind; Glide ties the request to the ImageView, so a recycled row drops the
        // thumbnail request of its previous video.
        Glide
                .with(context)
                .load(video.getThumbnail())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.thumbnail);

        // channel is non-null only when menuItem is, so menuItem.getColor() is reached only when a
        // menu item is present.
        holder.separator.setBackgroundColor(channel != null ? menuItem.getColor() : video.getChannelColor());

        // Reassigned on every bind so that a recycled row launches the video it currently shows.
        convertView.setOnClickListener(view -> {

            if (channel != null)
                VideoActivity.launchVOD(context, channel.getChannelId(), video.getId());
            else
                VideoActivity.launchVOD(context, video.getId());
        });

        return convertView;
    }


    /**
     * Caches the row's child views so that rebinding skips findViewById.
     */
    private class Holder {
        TextView title;
        TextView duration;
        TextView created;
        View separator;
        ImageView thumbnail;
    }
}
