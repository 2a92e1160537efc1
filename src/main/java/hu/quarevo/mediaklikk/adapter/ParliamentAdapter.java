/*
 * Lists a channel's schedule. Each Program row shows its start time, title, subtitle, a live badge
 * in the channel's colour and an expandable description. Expand state lives on the Program
 * objects, not on the views, so it survives row recycling. Tapping a row expands it and collapses
 * every other row; tapping the expanded row collapses it. The row's action button either fetches a
 * replay by GUID and opens VideoActivity or PodcastActivity, or swaps a LiveFragment into
 * content_main. Redraws go through parentAdapter, which is this adapter unless setParentAdapter
 * replaces it.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.VideoActivity;
import hu.quarevo.mediaklikk.fragment.LiveFragment;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Program;
import hu.quarevo.mediaklikk.model.Video;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ParliamentAdapter extends BaseAdapter {

    /**
     * These constants tell getContent which model to parse and which activity to open.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_PODCAST = 1;
    // Context of this adapter
    private Context context;
    private ArrayList<Program> list;
    private SimpleDateFormat sdf;
    private Channel channel;
    /**
     * Created on the constructing thread and used only to delay the expand-arrow update after a
     * tap.
     */
    private Handler handler;
    /**
     * Receives notifyDataSetChanged after an expand toggle; it defaults to this adapter and can be
     * replaced by an enclosing adapter.
     */
    private BaseAdapter parentAdapter;

    public ParliamentAdapter(Channel channel, Context context, ArrayList<Program> list) {
        this.parentAdapter = this;
        // Formats start times as hour and minute in the default time zone, for example 21:05.
        sdf = new SimpleDateFormat("HH:mm");
        this.context = context;
        this.list = list;
        this.channel = channel;
        handler = new Handler();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        // reuse view if already inflated, else inflate a new layout
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new Holder();
            view = inflater.inflate(R.layout.item_guide_parliament, viewGroup, false);
            view.setTag(holder);
            holder.part1 = (LinearLayout) view.findViewById(R.id.container);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.liveshowtitle = (TextView) view.findViewById(R.id.titleguide);
            holder.live = (TextView) view.findViewById(R.id.item_guide_live);
            holder.subtitle = (TextView) view.findViewById(R.id.subtitleguide);
            holder.separator = view.findViewById(R.id.separator);
            holder.part2 = (LinearLayout) view.findViewById(R.id.part2);
            holder.desc = (TextView) view.findViewById(R.id.descTxt);
            holder.expand = view.findViewById(R.id.expand_txt);
            holder.livenavigate = (TextView) view.findViewById(R.id.goLive);
            holder.separatorChild = view.findViewById(R.id.separatorChild);
        } else {
            holder = (Holder) view.getTag();
        }
        final Program item = list.get(position);
        holder.time.setText(sdf.format(item.getStart()));
        // The current broadcast's time is white; other broadcasts use the grey 0xFF9B9A9E.
        holder.time.setTextColor(item.isLive()?Color.WHITE:0xFF9B9A9E);
        holder.liveshowtitle.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        holder.desc.setText(item.getDescription());
        // The badge uses INVISIBLE so it keeps its space, while the navigation button is removed
        // entirely with GONE.
        holder.live.setVisibility(channel.isLive() && item.isLive() ? View.VISIBLE : View.INVISIBLE);
        holder.livenavigate.setVisibility(channel.isLive() && item.isLive() ? View.VISIBLE : View.GONE);
        // Replay applies only to broadcasts that are not live and have a non-empty video GUID on a
        // channel with VODs, or a non-empty podcast GUID on a channel with podcasts.
        if (((channel.hasVods() && item.getVideoGuid() != null && item.getVideoGuid().length() > 0) ||
        (channel.hasPodcasts() && item.getPodcastguid() != null && item.getPodcastguid().length() > 0)) && !item.isLive()) {
            holder.livenavigate.setVisibility(View.VISIBLE);
            // The label is the podcast one whenever the podcast GUID is non-empty; otherwise it is
            // the video one.
            holder.livenavigate.setText(item.getPodcastguid() != null && item.getPodcastguid().length() > 0?"VISSZAHALLGATHATÓ ADÁS":"VISSZANÉZHETŐ ADÁS");
            LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) holder.livenavigate.getLayoutParams();
            par.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.livenavigate.setLayoutParams(par);
        } else {
            // Otherwise the button keeps the open-live text, and its visibility is the one set for
            // live rows above.
            holder.livenavigate.setText(R.string.guide_open_live);
        }
        // Must come after both visibility assignments so that the divider appears exactly when the
        // button does.
        holder.separatorChild.setVisibility(holder.livenavigate.getVisibility());
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        // The eight values are x and y radius pairs for the four corners, giving a 4-pixel
        // rounding on each corner.
        gradientDrawable1.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4});
        gradientDrawable1.setColor(channel.getColor());
        holder.live.setBackground(gradientDrawable1);
        holder.expand.setSelected(item.getExpand());
        // An expanded row shows part2, hides its bottom separator and switches to the colorCell
        // background; a collapsed row does the reverse.
        holder.part2.setVisibility(!item.getExpand().booleanValue()?View.GONE:View.VISIBLE);
        holder.separator.setVisibility(item.getExpand().booleanValue()?View.GONE:View.VISIBLE);
        holder.part1.setBackgroundColor((item.getExpand()?context.getResources().getColor(R.color.colorCell):context.getResources().getColor(R.color.colorPrimary)));
        holder.livenavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Podcast takes priority over video for finished broadcasts. A live broadcast, or
                // one without either GUID, always goes to the live branch.
                if (item.getPodcastguid() != null && !item.getPodcastguid().equals("") && !item.isLive()) {
                    getContent(item.getPodcastguid(), TYPE_PODCAST);
                } else if (item.getVideoGuid() != null && !item.getVideoGuid().equals("") && !item.isLive()) {
                    getContent(item.getVideoGuid(), TYPE_VIDEO);
                } else {
                    // The live fragment receives the channel's current program, not the row that
                    // was tapped.
                    Program nowPlaying = channel.getNowPlaying();
                    Fragment fragment = new LiveFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("channel", channel);
                    args.putParcelable("program", nowPlaying);
                    // The context must be a FragmentActivity. The fragment replaces content_main
                    // and is added to the "live" back stack so that Back returns to this list.
                    fragment.setArguments(args);

                    ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment, "").addToBackStack("live").commit();
                }
            }
        });
        final Holder finalHolder = holder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accordion logic: with row 2 expanded, tapping row 3 sets row 2 to false and row
                // 3 to true, while tapping row 2 again leaves every row false.
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setExpand(false);
                    } else {
                        if(item.getExpand()) {
                            list.get(position).setExpand(false);
                        } else {
                            list.get(position).setExpand(true);
                        }
                    }
                }
                // Notifies the parent so that an enclosing list also rebinds when this adapter is
                // nested inside it.
                parentAdapter.notifyDataSetChanged();


                // After 100 ms, once the rows have been rebound, the arrow's selected state is
                // synced again with the item's expand flag.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalHolder.expand.setSelected(item.getExpand());
                    }
                }, 100);
            }
        });

        return view;
    }

    /**
     * Passes the GUID straight to GET, so it must already be a complete URL. The response is
     * parsed as a single JSON object, and the matching activity is started with the channel and
     * the parsed item. A failure or a parse error results in no navigation at all.
     */
    public void getContent(String guid, final int type) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(guid, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // Any type other than the two constants is ignored without any effect.
                    switch (type) {
                        case TYPE_VIDEO:
                            Video video = new Video(new JSONObject(s));
                            Intent intent = new Intent(context, VideoActivity.class);
                            intent.putExtra("channel", channel);
                            intent.putExtra("video", video);
                            context.startActivity(intent);
                            break;
                        case TYPE_PODCAST:
                            Podcast podcast = new Podcast(new JSONObject(s));

                            Intent intent1 = new Intent(context, PodcastActivity.class);
                            intent1.putExtra("channel", channel);
                            intent1.putExtra("podcast", podcast);
                            context.startActivity(intent1);
                            break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Lets an outer adapter receive the expand-toggle refresh instead of this one.
     */
    public void setParentAdapter(BaseAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    private class Holder {
        TextView time;
        TextView liveshowtitle;
        TextView live;
        TextView subtitle;
        View expand;
        View separator;
        TextView desc;
        LinearLayout part1;
        LinearLayout part2;
        TextView livenavigate;
        View separatorChild;
    }
}
