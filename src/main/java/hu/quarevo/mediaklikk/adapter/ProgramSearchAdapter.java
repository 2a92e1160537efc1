/*
 * Shows search results, one row per Program with its title and thumbnail. Images come from the
 * shared ImageLoader instance, which ChannelsAdapter's constructor initializes. Rows are reused
 * through a tag-stored holder, so the thumbnail is either reloaded or reset on every bind.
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

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.model.Program;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ProgramSearchAdapter extends BaseAdapter {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.");
    // Context of this adapter
    private Context context;
    private ArrayList<Program> list;
    private ImageLoader imgloader;

    public ProgramSearchAdapter(Context context, ArrayList<Program> list) {
        this.context = context;
        this.list = list;
        imgloader = ImageLoader.getInstance();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Program getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // reuse view if already inflated, else inflate a new layout
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new Holder();
            view = inflater.inflate(R.layout.item_search, viewGroup, false);
            view.setTag(holder);

            holder.title = (TextView) view.findViewById(R.id.title);
            holder.thumbnail = (ImageView) view.findViewById(R.id.image);

        } else {
            holder = (Holder) view.getTag();
        }

        Program itemData = list.get(i);

        holder.title.setText(itemData.getTitle());

        // A null or empty thumbnail goes to the placeholder branch instead of the loader.
        if (itemData.getThumbnail() != null && itemData.getThumbnail().length() > 0) {
            imgloader.displayImage(itemData.getThumbnail(), holder.thumbnail);
        } else {
            // Cancels any load still pending for this recycled view, so a previous row's image
            // cannot arrive over the placeholder.
            imgloader.cancelDisplayTask(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.placeholder);
        }

        return view;
    }

    private class Holder{
        TextView title;
        ImageView thumbnail;
    }
}
