/*
 * Shows search results as a title and thumbnail for each Show. The adapter keeps the caller's list
 * itself, so later changes to it appear only after notifyDataSetChanged is called from outside.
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
import hu.quarevo.mediaklikk.model.Show;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ShowSearchAdapter extends BaseAdapter {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.");

    private Context context;
    private ArrayList<Show> list;

    private ImageLoader imgloader;

    public ShowSearchAdapter(Context context, ArrayList<Show> list) {
        this.context = context;
        this.list = list;

        imgloader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Show getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled through the Holder tag; item_search is inflated only when no convertView
     * is given.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new Holder();

            convertView = inflater.inflate(R.layout.item_search, parent, false);
            convertView.setTag(holder);

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);

        } else {
            holder = (Holder) convertView.getTag();
        }

        Show recording = list.get(position);

        holder.title.setText(recording.title);

        // Glide keys requests on the ImageView, so a new load replaces any request still pending
        // for the row's previous show before cross-fading in.
        if(recording.image !=null && recording.image.length() > 0) {

            Glide.with(context)
                    .load(recording.image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.thumbnail);
        }else
        {
            // The pending request is cleared first; otherwise a late load for the previous show
            // could overwrite the placeholder.
            Glide.with(context).clear(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.placeholder);
        }

        return convertView;
    }


    /**
     * Caches the two child views so that rebinding skips findViewById.
     */
    private class Holder {
        TextView title;
        ImageView thumbnail;
    }
}
