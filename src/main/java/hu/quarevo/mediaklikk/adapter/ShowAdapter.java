/*
 * Builds the list for one show's page: a coloured header row for the show, then optional sections
 * of scheduled programs, videos and podcasts, each led by its own section-header row. Callers
 * construct it with the show and fill sections through the three setters in any order. Each setter
 * triggers a redraw, and a null or empty section adds no rows. getItemViewType and getView walk a
 * flat position the same way, removing the show header, then the programs, then the videos, with
 * the rest belonging to podcasts, so the two must be changed together. Only item rows are enabled,
 * and video and podcast rows open their own activities when clicked.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.VideoActivity;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ShowAdapter extends BaseAdapter {

    /**
     * These ids also index ListView's recycling pools, so they must stay within 0 to
     * getViewTypeCount() - 1. Distinct ids keep a recycled view from being rebound as a row with a
     * different layout or holder.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_VIDEO_HEADER = 1;

    private static final int VIEW_TYPE_VIDEO = 2;
    private static final int VIEW_TYPE_SHOWS_HEADER = 3;
    private static final int VIEW_TYPE_SHOW = 4;

    private static final int VIEW_TYPE_PODCAST_HEADER = 5;
    private static final int VIEW_TYPE_PODCAST = 6;

    private Context context;
    /**
     * Used only for the top header row; the section rows fetch an inflater from the context again
     * when they inflate.
     */
    private LayoutInflater inflater;

    private Show show;
    private ArrayList<Video> videos;
    private ArrayList<Podcast> podcasts;
    private ArrayList<ProgramItem> programItems;
    private SimpleDateFormat videoDate = new SimpleDateFormat("yyyy.MM.dd.");
    private SimpleDateFormat showDate = new SimpleDateFormat("MM.dd. HH:mm");
    /**
     * Channel menu entry resolved once from the show's channel id; passed to PodcastActivity when
     * a podcast row is clicked.
     */
    private MenuItem menuItem;

    /**
     * Universal Image Loader singleton for the header image and the video and podcast thumbnails;
     * program rows use Glide instead.
     */
    private ImageLoader imageLoader;

    public ShowAdapter(Context context, Show show) {
        this.context = context;
        this.show = show;
        this.menuItem = MenuRepository.getMenuItemForChannelId(show.channelId);
        imageLoader = ImageLoader.getInstance();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the program section and makes the list re-query count, types and views; null or an
     * empty list removes the section.
     */
    public void setPrograms(ArrayList<ProgramItem> items) {
        this.programItems = items;
        notifyDataSetChanged();
    }

    /**
     * Same contract as setPrograms, for the video section.
     */
    public void setVideos(ArrayList<Video> list) {
        this.videos = list;
        notifyDataSetChanged();
    }

    /**
     * Same contract as setPrograms, for the podcast section.
     */
    public void setPodcats(ArrayList<Podcast> list) {
        this.podcasts = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The show header row is always present, so an adapter with no data still has 1 row. Each
        // non-empty section adds its header plus one row per item: 2 programs, 3 videos and 1
        // podcast give 1 + 3 + 4 + 2 = 10.
        int count = 1;

        if (videos != null && videos.size() > 0) {
            count += 1 + videos.size(); // 1 ~= header
        }
        if (programItems != null && programItems.size() > 0) {
            count += 1 + programItems.size(); // 1 ~= header
        }
        if (podcasts != null && podcasts.size() > 0) {
            count += 1 + podcasts.size(); // 1 ~= header
        }
        return count;
    }

    @Override
    public int getViewTypeCount() {
        // One id for each VIEW_TYPE constant, 0 through 6.
        return 7;
    }

    /**
     * With 2 programs, 3 videos and 1 podcast, position 4 drops to 3 after the show header and to
     * 2 after the program header. It then falls past the 2 programs to 0, so it is the video
     * header. Position 8 ends at 0 after the videos and is the podcast header, and 9 is the
     * podcast.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPE_HEADER;

        position--;

        if (programItems != null && programItems.size() > 0) {
            if (position == 0) {
                return VIEW_TYPE_SHOWS_HEADER;
            } else {
                position--;
                if (position < programItems.size()) {
                    return VIEW_TYPE_SHOW;
                } else {
                    position -= programItems.size();
                }
            }
        }

        if (position == 0 && videos != null && videos.size() > 0)
            return VIEW_TYPE_VIDEO_HEADER;

        if (videos != null && videos.size() > 0) {
            position--;
            if (position < videos.size()) {
                return VIEW_TYPE_VIDEO;
            } else {
                position -= videos.size();
            }
        }
        // Any position reaching here lies past every program and video row, so it is treated as
        // part of the podcast section.
        if (position == 0) {
            return VIEW_TYPE_PODCAST_HEADER;
        } else {
            return VIEW_TYPE_PODCAST;
        }
    }

    /**
     * Section and show headers cannot be selected; only program, video and podcast rows are
     * enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        int type = getItemViewType(position);
        return type == VIEW_TYPE_SHOW || type == VIEW_TYPE_VIDEO || type == VIEW_TYPE_PODCAST;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView passes back only a convertView of the same view type, so each branch can cast the
     * tag to its own holder or return a header view untouched.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Kept because position is decremented below; the podcast branch needs the untouched value
        // to look up the row type.
        int adapterPosition = position;

        if (position == 0) {
            // A new header stores its holder in the tag; later calls reuse the view and only
            // rebind text, colours and image.
            if (convertView == null) {
                HeaderViewHolder holder = new HeaderViewHolder();
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shows_header, parent, false);
                convertView = binding.getRoot();

                holder.background = convertView;
                holder.title = convertView.findViewById(R.id.item_shows_header_title);
                holder.subtitle = convertView.findViewById(R.id.item_shows_header_subtitle);
                holder.favorite = convertView.findViewById(R.id.item_shows_header_favorite);
                holder.thumbnail = convertView.findViewById(R.id.items_shows_header_thumbnail);
                convertView.setTag(holder);
            }

            HeaderViewHolder holder = (HeaderViewHolder) convertView.getTag();
            holder.title.setText(show.title);
            holder.subtitle.setText(show.subtitle);
            holder.title.setTextColor(show.colorForeground);
            holder.subtitle.setTextColor(show.colorForeground);

            // With no image URL the thumbnail is hidden; the other branch makes it visible again,
            // since a recycled view may have been hidden earlier.
            if (show.image == null || show.image.length() == 0) {
                holder.thumbnail.setVisibility(View.GONE);
            } else {
                holder.thumbnail.setVisibility(View.VISIBLE);
                imageLoader.displayImage(show.image, holder.thumbnail);
            }

            convertView.setBackgroundColor(show.color);

            return convertView;
        }

        position--;

        if (programItems != null && programItems.size() > 0) {
            if (position == 0) {
                // Section headers carry no data, so a recycled one is returned as it is.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    convertView = inflater.inflate(R.layout.item_shows_show_header, parent, false);
                }
                return convertView;
            } else {
                position--;
                if (position < programItems.size()) {
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        ShowViewHolder holder = new ShowViewHolder();
                        convertView = inflater.inflate(R.layout.item_shows_show, parent, false);
                        convertView.setTag(holder);
                        holder.title = convertView.findViewById(R.id.item_shows_show_title);
                        holder.subtitle = convertView.findViewById(R.id.item_shows_show_subtitle);
                        holder.channelThumbnail = convertView.findViewById(R.id.item_shows_show_thumbnail);
                        holder.date = convertView.findViewById(R.id.item_shows_show_date);
                        holder.reminder = convertView.findViewById(R.id.item_shows_show_reminder);
                    }
                    ShowViewHolder holder = (ShowViewHolder) convertView.getTag();
                    ProgramItem item = programItems.get(position);

                    holder.title.setText(item.getTitle());
                    holder.subtitle.setText(item.getSubtitle());
                    holder.subtitle.setVisibility(item.getSubtitle() != null && item.getSubtitle().length() > 0 ? View.VISIBLE : View.GONE);
                    // Start time in month, day and clock form, for example 03.15. 20:30.
                    holder.date.setText(showDate.format(item.getStartDate()));

                    // The lookup uses the show's channel, not the program's, so every program row
                    // shows the same channel logo. Without a matching menu entry, no logo load is
                    // started.
                    MenuItem menuItem = MenuRepository.getMenuItemForChannelId(show.channelId);
                    if (menuItem != null) {
                        Glide.with(convertView).load(menuItem.getMetaData().logoAssetUri()).fitCenter().into(holder.channelThumbnail);
                    }
                    holder.reminder.setOnClickListener(reminderListener);
                    return convertView;
                } else {
                    position -= programItems.size();
                }
            }
        }

        if (videos != null && videos.size() > 0) {
            if (position == 0) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.item_shows_video_header, parent, false);
                }
                return convertView;
            }

            position--;
            if (position < videos.size()) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    VideoViewHolder holder = new VideoViewHolder();
                    convertView = inflater.inflate(R.layout.item_video, parent, false);
                    convertView.setTag(holder);
                    holder.title = convertView.findViewById(R.id.item_video_title);
                    holder.duration = convertView.findViewById(R.id.item_video_duration);
                    holder.created = convertView.findViewById(R.id.item_video_created);
                    holder.separator = convertView.findViewById(R.id.item_video_separator);
                    holder.thumbnail = convertView.findViewById(R.id.item_video_thumbnail);
                }
                VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
                Video video = videos.get(position);

                holder.title.setText(video.getTitle());
                holder.duration.setText(video.getDurationText());
                holder.created.setText(DateUtils.toDateString(video.getCreated()));

                holder.separator.setBackgroundColor(video.getChannelColor());
                imageLoader.displayImage(video.getThumbnail(), holder.thumbnail);

                // Set on every bind so that a recycled row opens the video it now shows.
                convertView.setOnClickListener(v -> VideoActivity.launchVOD(context, video.getId()));

                return convertView;
            } else {
                position -= videos.size();
            }
        }

        // Only the podcast header and podcast types (5 and 6) are above VIEW_TYPE_SHOW, so this
        // branch runs for podcast rows.
        if (getItemViewType(adapterPosition) > VIEW_TYPE_SHOW && podcasts != null && podcasts.size() > 0) {
            if (position == 0) {
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The podcast header reuses the video header layout with its own title, set
                    // only at inflation. Its distinct view type keeps it from being recycled as a
                    // video header.
                    convertView = inflater.inflate(R.layout.item_shows_video_header, parent, false);
                    ((TextView) convertView.findViewById(R.id.titletype)).setText("Hallgassa vissza");
                }
                return convertView;
            }
            position--;

            // Podcast rows reuse the video row layout, and their holder also captures the play
            // icon, which is switched to the audio button below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                VideoViewHolder holder = new VideoViewHolder();
                convertView = inflater.inflate(R.layout.item_video, parent, false);
                convertView.setTag(holder);
                holder.title = convertView.findViewById(R.id.item_video_title);
                holder.duration = convertView.findViewById(R.id.item_video_duration);
                holder.created = convertView.findViewById(R.id.item_video_created);
                holder.separator = convertView.findViewById(R.id.item_video_separator);
                holder.playIcon = convertView.findViewById(R.id.play_icon);
                holder.thumbnail = convertView.findViewById(R.id.item_video_thumbnail);
            }

            VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
            Podcast podcast = podcasts.get(position);

            holder.title.setText(podcast.getTitle());
            holder.duration.setText(podcast.getDurationText());
            holder.created.setText(DateUtils.toDateString(podcast.getCreated()));

            holder.separator.setBackgroundColor(podcast.getChannelColor());
            holder.playIcon.setImageResource(R.drawable.button_audio);

            // With no thumbnail URL, any pending load for this ImageView is cancelled, so a late
            // result for a previous row cannot replace the placeholder.
            if (podcast.getThumbnail() != null && podcast.getThumbnail().length() > 0) {
                imageLoader.displayImage(podcast.getThumbnail(), holder.thumbnail);
            } else {
                imageLoader.cancelDisplayTask(holder.thumbnail);
                holder.thumbnail.setImageResource(R.drawable.placeholder);
            }

            convertView.setOnClickListener(v -> PodcastActivity.launch(context, menuItem, podcast.getId()));
        }

        return convertView;
    }


    private class HeaderViewHolder {
        View background;
        TextView title;
        TextView subtitle;
        View favorite;
        ImageView thumbnail;
    }

    private class ShowViewHolder {
        TextView title;
        TextView subtitle;
        TextView date;
        ImageView channelThumbnail;
        View reminder;
    }

    /**
     * Shared by video and podcast rows; playIcon is filled only for podcast rows.
     */
    private class VideoViewHolder {
        TextView title;
        TextView duration;
        TextView created;
        View separator;
        ImageView thumbnail;
        ImageView playIcon;
    }

    private View.OnClickListener reminderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };


}
