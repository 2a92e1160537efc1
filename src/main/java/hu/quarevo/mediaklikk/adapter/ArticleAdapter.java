/*
 * Binds a list of articles to search-result rows in a list widget, showing each article's name and
 * a thumbnail loaded by Glide with a cross-fade. Rows are recycled, and a view holder kept in each
 * row's tag saves the child-view lookups.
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
import hu.quarevo.mediaklikk.model.Article;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ArticleAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is stored as given and read on every call, so its current size and contents decide
     * the rows.
     */
    private ArrayList<Article> list;
    private ImageLoader imgloader;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.");

    public ArticleAdapter(Context context, ArrayList<Article> list) {
        this.context = context;
        this.list = list;
        imgloader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Article getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an id belongs to whatever article currently sits at that
        // position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        // A null view means there is no recycled row, so one is inflated and its children are
        // looked up once into a holder. Otherwise the holder saved in the tag is reused.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new Holder();
            view = inflater.inflate(R.layout.item_search, parent, false);
            view.setTag(holder);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.thumbnail = (ImageView) view.findViewById(R.id.image);
        } else {
            holder = (Holder) view.getTag();
        }
        Article article = list.get(position);
        holder.title.setText(article.getName());
        // Loading into the target view replaces any earlier Glide request on that view, so a
        // recycled row does not later show the previous article's image.
        Glide.with(context)
                .load(article.getThumbnail())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.thumbnail);
        return view;
    }


    private class Holder {
        ImageView thumbnail;
        TextView title;
    }


}
