/*
 * Shows search results as video rows with title, duration, publication date and a thumbnail loaded
 * with Glide, and opens the chosen item on tap. The constructor keeps only the results that match
 * the Video predicate, so all positions refer to that list. A tap converts the API model into the
 * app model of the same kind, stores it in that kind's singleton store and then launches the
 * matching activity with just the id.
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

import hu.quarevo.mediaklikk.ArticleActivity;
import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.VideoActivity;
import hu.quarevo.mediaklikk.api_23.model.Article;
import hu.quarevo.mediaklikk.api_23.model.Content;
import hu.quarevo.mediaklikk.api_23.model.Podcast;
import hu.quarevo.mediaklikk.api_23.model.Video;
import hu.quarevo.mediaklikk.store.ArticleStore;
import hu.quarevo.mediaklikk.store.PodcastStore;
import hu.quarevo.mediaklikk.store.VideoStore;
import hu.quarevo.mediaklikk.utils.DateUtils;
import hu.quarevo.mediaklikk.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Context context; //context
    private List<Content> list; //data source of the list adapter

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.");

    //public constructor
    public SearchResultAdapter(Context context, List<Content> list) {
        this.context = context;
        // Passes Utils.filter a predicate that matches only Video instances; getCount, getItem and
        // getView all read the returned list.
        this.list = Utils.filter(list, content -> content instanceof Video);
    }

    @Override
    //return the size of the list
    public int getCount() {
        return list.size();
    }

    @Override
    //return the item from the list in the given "position"
    public Content getItem(int position) {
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

        // A null convertView means a new row is inflated from item_video; otherwise the Holder tag
        // supplies the cached views.
        if (convertView == null) {
            LayoutInflater vi =
                    (LayoutInflater)context.
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new Holder();

            convertView = vi.inflate(R.layout.item_video, parent, false);

            convertView.setTag(holder);

            holder.title = (TextView)convertView.findViewById(R.id.item_video_title);
            holder.duration = (TextView)convertView.findViewById(R.id.item_video_duration);
            holder.created = (TextView)convertView.findViewById(R.id.item_video_created);
            holder.separator = convertView.findViewById(R.id.item_video_separator);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.item_video_thumbnail);

        } else {

            holder = (Holder) convertView.getTag();

        }

        final Content video = list.get(position);

        holder.title.setText(video.getTitle());
        // Only Video has a duration text, so the cast is guarded by an instanceof check.
        if (video instanceof Video) {
            holder.duration.setText(((Video) video).getDurationText());
        }
        holder.created.setText(DateUtils.toDateString(video.getPublicationDate()));

        // With an image, Glide cross-fades the URL into the thumbnail; without one, clear cancels
        // any load still pending from the recycled row's previous item before the placeholder is
        // set, so that load cannot overwrite it.
        if (video.getImage() != null) {
            Glide.with(context).load(video.getImage().getUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.thumbnail);
        } else {
            Glide.with(context).clear(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.placeholder);
        }

        // Dispatches on the runtime type; in each branch the converted model is put in its store
        // before the activity starts, and only its id travels with the launch.
        convertView.setOnClickListener((View view) -> {
            if (video instanceof Video) {
                // The app-side Video is built from the API Video, and the launch uses the app
                // model's id.
                hu.quarevo.mediaklikk.model.Video v = new hu.quarevo.mediaklikk.model.Video((Video) video);
                VideoStore.getInstance().storeItem(v);
                VideoActivity.launchVOD(context, v.getId());
            } else if (video instanceof Article) {
                hu.quarevo.mediaklikk.model.Article article = new hu.quarevo.mediaklikk.model.Article((Article) video);
                ArticleStore.getInstance().storeItem(article);
                ArticleActivity.launch(context, article.getId());
            } else if (video instanceof Podcast) {
                hu.quarevo.mediaklikk.model.Podcast podcast = new hu.quarevo.mediaklikk.model.Podcast((Podcast) video);
                PodcastStore.getInstance().storeItem(podcast);
                PodcastActivity.launch(context, podcast.getId());
            }
        });

        return convertView;
    }
}
