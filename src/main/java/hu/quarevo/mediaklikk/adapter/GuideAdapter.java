/*
 * Binds a channel's program guide entries to list rows, one ProgramItem per row, showing start
 * time, title, subtitle, description, age rating, image and live badge. Each row's expanded state
 * is kept on the ProgramItem itself, so it survives view recycling. A row click collapses every
 * other item, toggles this one and refreshes parentAdapter; after a short delay it decides whether
 * the description's expand toggle is needed. The action button opens a related podcast, a related
 * video or the channel's live stream through the three play methods.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.VideoActivity;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.fragment.LiveFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GuideAdapter extends BaseAdapter {

    private Context context; //context
    private ArrayList<ProgramItem> list; //data source of the list adapter
    private MenuItem menuItem; //channel the guide belongs to
    private ImageLoader imageLoader;
    /**
     * Formats start times as 24-hour hours and minutes in the default time zone, e.g. a 14:05
     * start shows as 14:05.
     */
    private SimpleDateFormat sdf;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the adapter; build the adapter on the main thread so the delayed view updates
     * after a row click run there.
     */
    private Handler handler;

    //instantiate the adapter
    public GuideAdapter(MenuItem menuItem, Context context, ArrayList<ProgramItem> list) {
        this.context = context;
        this.list = list;
        this.menuItem = menuItem;
        this.imageLoader = ImageLoader.getInstance();
        this.sdf=new SimpleDateFormat("HH:mm");
        this.handler=new Handler();
    }

    public GuideAdapter(MenuItem menuItem, Context context, ArrayList<ProgramItem> list,String dateString) {
        this.context = context;
        this.list = list;
        this.menuItem = menuItem;
        this.imageLoader = ImageLoader.getInstance();
        this.sdf=new SimpleDateFormat("HH:mm");
        this.handler=new Handler();
        this.dateString=dateString;
    }

    @Override
    //return the size of the list
    public int getCount() {
        return list.size();
    }

    @Override
    //return the item from the list in the given "position"
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    //the position is used as the item id
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's child views; it is stored as the row's tag so recycled rows skip the
     * findViewById lookups.
     */
    private class Holder {
        public TextView time;
        public TextView live;
        public TextView title;
        public TextView desc;
        public TextView subtitle;
        public TextView livenavigate;
        public LinearLayout part1;
        public View separator;
        public LinearLayout part2;
        public ImageView imageShow;
        public View expand;
        public View separatorChild;
        public ImageView ageLimit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Holder holder;

        // A null convertView means there is no row to recycle, so a new one is inflated without
        // attaching it to parent; otherwise the cached Holder is reused, and every view below must
        // be reset for the new item.
        if (convertView == null) {
            LayoutInflater vi =
                    (LayoutInflater)context.
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            holder = new Holder();

            convertView = vi.inflate(getItemLayout(), parent, false);

            convertView.setTag(holder);
            holder.part1 = convertView.findViewById(R.id.container);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.title = (TextView)convertView.findViewById(R.id.titleguide);
            holder.live = (TextView)convertView.findViewById(R.id.item_guide_live);
            holder.subtitle=(TextView)convertView.findViewById(R.id.subtitleguide);
            holder.separator=convertView.findViewById(R.id.separator);

            holder.part2=(LinearLayout)convertView.findViewById(R.id.part2);
            holder.imageShow=(ImageView) convertView.findViewById(R.id.imageShow);
            holder.desc=(TextView) convertView.findViewById(R.id.descTxt);
            holder.expand=convertView.findViewById(R.id.expand_txt);
            holder.livenavigate=(TextView)convertView.findViewById(R.id.goLive);
            holder.separatorChild=convertView.findViewById(R.id.separatorChild);
            holder.ageLimit=(ImageView)convertView.findViewById(R.id.age_limit);

        }
        else {
            holder = (Holder) convertView.getTag();
        }


        final ProgramItem item = list.get(position);

        holder.time.setText(sdf.format((item.getStartDate())));
        // Live items get an opaque white start time, all others a second fixed color.
        holder.time.setTextColor(item.isLive() ? 0xFFFFFFFF : 0xFF9B9A9E);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        holder.desc.setText(item.getDescription());
        // INVISIBLE rather than GONE keeps the badge's space in the layout whether or not the item
        // is live.
        holder.live.setVisibility(item.isLive()?View.VISIBLE:View.INVISIBLE);
        // By default the action button shows only for a live item on a channel whose metadata
        // reports a live stream; the else branch below may override this.
        holder.livenavigate.setVisibility(menuItem.getMetaData().hasLiveStream()&& item.isLive()?View.VISIBLE:View.GONE);

        // && binds tighter than ||, so this reads (no video id and no podcast id) or live: a live
        // item keeps the live label even when it has related ids.
        if(item.getRelatedVideoId()==null && item.getRelatedPodcastId()==null || item.isLive()) {
            holder.livenavigate.setText(R.string.guide_open_live);
        }
        else{
            // An item with a related recording always shows the button, even on a channel without
            // a live stream; the podcast label wins when both ids are set, and the button width
            // shrinks to fit its text.
            holder.livenavigate.setVisibility(View.VISIBLE);
            holder.livenavigate.setText(item.getRelatedPodcastId()!=null?"VISSZAHALLGATHATÓ ADÁS":"VISSZANÉZHETŐ ADÁS");
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.livenavigate.getLayoutParams();
            layoutParams.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.livenavigate.setLayoutParams(layoutParams);

        }

        // Builds a fresh rounded rectangle in the channel's color on each bind; the eight radii
        // are x/y pairs for the four corners, 4 px each.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[] { 4, 4, 4, 4, 4, 4, 4,4 });
        drawable.setColor(menuItem.getColor());
        holder.live.setBackground(drawable);

        // Recycled rows start with the description capped at five lines; the toggle's selected
        // state and part2 visibility come from the item's stored flag.
        holder.desc.setMaxLines(5);
        holder.expand.setSelected(item.getExpand());

        // Expanded items show part2 and the highlight background and hide the row separator;
        // collapsed items do the reverse.
        holder.part2.setVisibility(item.getExpand()?View.VISIBLE:View.GONE);
        holder.separator.setVisibility(item.getExpand()?View.GONE:View.VISIBLE);
        holder.part1.setBackgroundColor(item.getExpand()?context.getResources().getColor(R.color.colorCell):context.getResources().getColor(R.color.colorPrimary));
        // Shown by default; only the unrated branch below ties it to the action button's
        // visibility.
        holder.separatorChild.setVisibility(View.VISIBLE);

        // Only ratings 0, 6, 12, 16 and 18 have badges; any other value clears the image, e.g. 14
        // shows no badge and hides the child separator when the action button is GONE.
        switch (item.getPgRating()){
            case 0:holder.ageLimit.setImageResource(R.drawable.korhatar_0);break;
            case 6:holder.ageLimit.setImageResource(R.drawable.korhatar_6);break;
            case 12:holder.ageLimit.setImageResource(R.drawable.korhatar_12);break;
            case 16:holder.ageLimit.setImageResource(R.drawable.korhatar_16);break;
            case 18:holder.ageLimit.setImageResource(R.drawable.korhatar_18);break;
            default:
                holder.ageLimit.setImageResource(0);
                holder.separatorChild.setVisibility(holder.livenavigate.getVisibility());
        }

        // An image counts only if its URL is non-null and non-empty, so an empty string hides
        // imageShow instead of starting a load.
        boolean hasImage=item.getImage()!=null&&item.getImage().getUrl()!=null&&item.getImage().getUrl().length()>0;
        if(hasImage) {
            imageLoader.displayImage(item.getImage().getUrl(), holder.imageShow);
        }
        holder.imageShow.setVisibility(hasImage?View.VISIBLE:View.GONE);

        // Uses the description's max lines as the state: 5 means collapsed, so a tap expands to
        // 100 lines and records it on the item; any other value collapses back to 5.
        holder.expand.setOnClickListener((View v)-> {
                if(holder.desc.getMaxLines()==5) {
                    holder.desc.setMaxLines(100);
                    holder.expand.setSelected(true);
                    item.setExpand(true) ;
                }else{
                    holder.desc.setMaxLines(5);
                    holder.expand.setSelected(false);
                    item.setExpand(false) ;
                }
        });

        // Chooses by id, not by the label shown: a podcast id wins over a video id, and the live
        // stream opens only when neither is set.
        holder.livenavigate.setOnClickListener((View v) -> {
            if(item.getRelatedPodcastId()!=null){
                playPodcast(item.getRelatedPodcastId());
            }
            else
            if(item.getRelatedVideoId()!=null){
                playVideo(item.getRelatedVideoId());
            }
            else {
                playLive();
            }
        });

        // Accordion behaviour: every other item is collapsed and this one toggled, e.g. tapping an
        // already expanded row leaves all rows collapsed.
        convertView.setOnClickListener(v -> {
            for (int j = 0 ; j < list.size() ; j++) {
                if(j!=position){
                    list.get(j).setExpand(false);
                }
                else{
                    if(item.getExpand()){
                        list.get(position).setExpand(false);
                    }else
                    list.get(position).setExpand(true);

                }

            }


            // parentAdapter defaults to this adapter; setParentAdapter lets an enclosing adapter
            // redraw instead.
            parentAdapter.notifyDataSetChanged();

           // Measures after 100 ms rather than at once, so the refreshed layout is in place when
           // the line count and ellipsis are read.
           handler.postDelayed(()->{
               // the expand toggle is only shown when the description is cut off at 5 lines
               boolean isMaxLine=holder.desc.getLineCount()==5;
               // Line index 4 is the fifth line: a 5-line description with ellipsized characters
               // there shows the toggle, while a 5-line description that fits does not.
               isMaxLine=isMaxLine&&holder.desc.getLayout().getEllipsisCount(4)>0;

               holder.expand.setVisibility(isMaxLine ? View.VISIBLE : View.GONE);
               holder.expand.setSelected(!item.getExpand());
           },100);

        });

        return convertView;
    }

    private String dateString;

    /**
     * Replaces the content of content_main with the live fragment and adds it to the back stack
     * under "live", so Back pops it; the context must be a FragmentActivity or the cast throws.
     */
    private void playLive() {
        LiveFragment fragment = LiveFragment.liveFragment(menuItem);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, "")
                .addToBackStack("live").commit();
    }

    private void playVideo(String videoId) {
        // The cast requires the channel's metadata to be ChannelMetaData; its channel id is passed
        // along with the video id.
        MenuItemMetaData.ChannelMetaData metaData = (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
        VideoActivity.launchVOD(context, metaData.getChannelId(), videoId);
    }

    private void playPodcast(String podcastId) {
        PodcastActivity.launch(context, menuItem, podcastId);
    }

    /**
     * Target of notifyDataSetChanged after a row click; it starts as this adapter.
     */
    BaseAdapter parentAdapter = this;

    public void setParentAdapter(BaseAdapter adapter) {
        parentAdapter = adapter;
    }


    @LayoutRes
    private int getItemLayout() {
        return R.layout.item_guide;
    }
}
