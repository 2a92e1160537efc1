/*
 * Lists tracks as rows of start time, title and author over a list owned by the caller, recycling
 * rows through a Holder kept in each view's tag.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.api_23.model.Track;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

public class TrackAdapter extends BaseAdapter {

    private Context context;
    private List<Track> list;
    /**
     * threetenbp's DateTimeFormatter is immutable, so one instance serves every row; HH:mm gives
     * 24-hour time such as 07:05.
     */
    private DateTimeFormatter timeFormatter =  DateTimeFormatter.ofPattern("HH:mm");

    public TrackAdapter(Context context, List<Track> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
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

            convertView = inflater.inflate(R.layout.item_track, parent, false);
            convertView.setTag(holder);

            holder.time = (TextView) convertView.findViewById(R.id.timetrack);
            holder.title = (TextView) convertView.findViewById(R.id.titletrack);
            holder.author = (TextView) convertView.findViewById(R.id.authortrack);

        } else {
            holder = (Holder) convertView.getTag();
        }

        Track track = list.get(position);

        // Only the hour and minute of the track's date-time are shown, so tracks on different days
        // at the same clock time look alike.
        holder.time.setText(timeFormatter.format(track.getDateTime()));
        holder.title.setText(track.getTitle());
        holder.author.setText(track.getAuthor());

        return convertView;
    }


    /**
     * Caches the three text views so that rebinding skips findViewById.
     */
    private class Holder {
        TextView time;
        TextView title;
        TextView author;
    }
}
