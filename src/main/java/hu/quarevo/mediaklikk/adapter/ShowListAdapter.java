/*
 * Backs an alphabetical show index. setShowList wraps each show in a ShowItem, flags the first
 * show of every run of titles that share an initial, and reports those runs to the caller as
 * (letter, index) pairs. getView shows the letter and separator only on flagged rows, so each
 * letter gets one header when the list is sorted by title.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.util.Pair;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;

public class ShowListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ShowItem> shows = new ArrayList<ShowItem>();

    public ShowListAdapter(Context context) {
        this.context = context;
    }

    /**
     * headers is appended to and never cleared, so the caller should pass an empty list. Titles
     * must be non-empty, since substring(0, 1) throws on an empty string. For titles Alma, Anna
     * and Bor it adds (A, 0) and (B, 2) and flags rows 0 and 2.
     */
    public void setShowList(ArrayList<Show> list, ArrayList<Pair<String, Integer>> headers) {
        shows = new ArrayList<ShowItem>();
        String prev = null;

        for (int i = 0; i < list.size(); i++) {
            ShowItem item = new ShowItem();
            item.show = list.get(i);

            String n = Utils.stripAccents(item.show.title).substring(0, 1).toUpperCase();
            if (prev == null || !prev.contentEquals(n)) {
                prev = n;
                item.isFirstItem = true;
                headers.add(new Pair<String, Integer>(n, i));
            }
            shows.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shows.size();
    }

    @Override
    public ShowItem getItem(int position) {
        return shows.get(position);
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

            convertView = inflater.inflate(R.layout.item_show_list, parent, false);
            convertView.setTag(holder);

            holder.headerLetter = (TextView) convertView.findViewById(R.id.item_program_header_letter);
            holder.headerSeparator = convertView.findViewById(R.id.item_program_header_separator);
            holder.title = (TextView) convertView.findViewById(R.id.item_program_title);

        } else {
            holder = (Holder) convertView.getTag();
        }

        ShowItem item = getItem(position);

        // The letter is computed as in setShowList. Visibility is set on every bind because a
        // recycled view may come from a flagged row.
        holder.headerLetter.setText(Utils.stripAccents(item.show.title).substring(0, 1).toUpperCase());
        holder.headerLetter.setVisibility(item.isFirstItem ? View.VISIBLE : View.GONE);
        holder.headerSeparator.setVisibility(item.isFirstItem ? View.VISIBLE : View.GONE);

        holder.title.setText(item.show.title);

        return convertView;
    }

    private class Holder {
        TextView title;
        TextView headerLetter;
        View headerSeparator;
    }

    /**
     * isFirstItem is package-private and is set only by setShowList.
     */
    public class ShowItem {
        public Show show;
        boolean isFirstItem = false;
    }

}
