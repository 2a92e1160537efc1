/*
 * Builds one scrolling channel page from several sources. Featured articles, videos and podcasts
 * each get a title row and a horizontal pager row; a block of recent tracks and a block of
 * program-guide rows follow, each framed by its own header and footer row. The setters fill the
 * section lists and the header list, and row counts and kinds are recomputed from these fields on
 * every call. getItemViewType maps a flat position to a row kind. getView uses that kind to
 * inflate a row, to pass a shifted position to the track or guide adapter, or to build a pager
 * whose inner adapters read the shared section lists. Footer rows open the full track or guide
 * screen in the activity's main content area.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import hu.quarevo.mediaklikk.ArticleActivity;
import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.VideoActivity;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.api_23.model.Track;
import hu.quarevo.mediaklikk.fragment.GuidePagerFragment;
import hu.quarevo.mediaklikk.fragment.TracksFragment;
import hu.quarevo.mediaklikk.model.Article;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.utils.SmartViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {


    /**
     * Row kinds returned by getItemViewType. The first three also serve as the type stored in each
     * Header, and the pager row reads that type to choose its content.
     */
    private static final int VIEW_TYPE_ARTICLES = 0;
    private static final int VIEW_TYPE_VIDEOS = 1;
    private static final int VIEW_TYPE_PODCASTS = 2;
    private static final int VIEW_TYPE_SHOWS = 3;
    private static final int VIEW_TYPE_HEADER = 4;
    private static final int VIEW_TYPE_SHOWS_HEADER = 5;
    private static final int VIEW_TYPE_SHOWS_FOOTER = 6;


    private static final int VIEW_TYPE_HEADER_TRACK = 7;
    private static final int VIEW_TYPE_TRACK = 8;
    private static final int VIEW_TYPE_TRACK_FOOTER = 9;
    /**
     * Kind of the pager row that follows each section title row.
     */
    private static final int VIEW_TYPE_ELSE = 10;

    private MenuItem menuItem;
    /**
     * Holds either the GuideAdapter built by setPrograms or any adapter passed to
     * setParentAdapter; the later call wins.
     */
    private BaseAdapter guideAdapter;
    /**
     * Created only for a non-empty track list, so it stays null when no tracks were ever given.
     */
    private TrackAdapter trackAdapter;
    private MenuItemMetaData.ChannelMetaData channelMetaData;
    private ArrayList<Article> articles;
    private ArrayList<Podcast> podcasts;
    private ArrayList<Video> videos;
    private ImageLoader imageLoader;
    private Context context;
    private LayoutInflater inflater;
    /**
     * One entry per non-empty featured section, in display order. Each entry accounts for two
     * rows.
     */
    private ArrayList<Header> headers;

    public ChannelAdapter(Context context, MenuItem menuItem) {
        this.context = context;
        this.menuItem = menuItem;
        // The menu item's metadata must be channel metadata, or this cast throws
        // ClassCastException.
        channelMetaData = (MenuItemMetaData.ChannelMetaData) this.menuItem.getMetaData();
        imageLoader = ImageLoader.getInstance();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headers = new ArrayList<>();
    }

    public void setArticles(ArrayList<Article> articles) {
        this.articles = articles;
        if (articles.size() > 0) {
            // Inserted at index 0 so the articles section comes first whatever order the setters
            // run in, while videos and podcasts are appended in call order. Each call with a
            // non-empty list adds another header.
            headers.add(0, new Header(VIEW_TYPE_ARTICLES, context.getString(R.string.featured_articles)));
        }
    }

    public void setPrograms(ArrayList<ProgramItem> items) {
        // The guide block is counted only while this adapter reports at least one row.
        guideAdapter = new GuideAdapter(menuItem, context, items);
    }

    public void setTracks(List<Track> tracks) {
        // An empty list leaves trackAdapter as it was, so no track block is counted if it was
        // never set.
        if (tracks.size() > 0) {
            trackAdapter = new TrackAdapter(context, tracks);
        }
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
        if (videos.size() > 0) {
            headers.add(new Header(VIEW_TYPE_VIDEOS, context.getString(R.string.featured_videos)));
        }
    }

    public void setPodcasts(ArrayList<Podcast> podcasts) {
        this.podcasts = podcasts;
        if (podcasts.size() > 0) {
            headers.add(new Header(VIEW_TYPE_PODCASTS, context.getString(R.string.featured_podcasts)));
        }
    }

    @Override
    public int getCount() {
        // Two rows per section (title and pager), plus each non-empty block's rows with one header
        // and one footer row. For example, 2 sections, 3 tracks and 4 shows give 4 + 5 + 6 = 15
        // rows.
        int count = headers.size() * 2;

        if (guideAdapter != null && guideAdapter.getCount() > 0) {
            count += guideAdapter.getCount() + 2;
        }

        if (trackAdapter != null && trackAdapter.getCount() > 0) {
            count += trackAdapter.getCount() + 2;
        }

        return count;
    }

    @Override
    public Header getItem(int i) {
        return headers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the eleven VIEW_TYPE constants, 0 to 10, so the list widget keeps a separate
        // recycle pool for each kind.
        return 11;
    }

    // Rows: a title and a pager per featured section, then the track block and the guide block,
    // each framed by a header and a footer row.
    @Override
    public int getItemViewType(int position) {
        // In the featured area, even positions are section titles and odd positions are pager
        // rows.
        if (position < headers.size() * 2) {
            if (position % 2 == 0)
                return VIEW_TYPE_HEADER;
            else return VIEW_TYPE_ELSE;
        } else {
            // adjusted counts rows past the featured area and shrinks by each block it skips. With
            // 2 sections, 3 tracks and 4 shows, position 9 gives 5. The track block then takes 1 +
            // 3 + 1, leaving 0, which is the guide header. Position 10 leaves 1, and then 0 inside
            // the guide, which is a show row.
            int adjusted = position - headers.size() * 2;

            if (trackAdapter != null && trackAdapter.getCount() > 0) {
                if (adjusted == 0) {
                    return VIEW_TYPE_HEADER_TRACK;
                } else {
                    adjusted -= 1;

                    if (adjusted < trackAdapter.getCount()) {
                        return VIEW_TYPE_TRACK;
                    } else {
                        adjusted -= trackAdapter.getCount();

                        if (adjusted == 0) {
                            return VIEW_TYPE_TRACK_FOOTER;
                        } else {
                            adjusted -= 1;
                        }
                    }
                }
            }

            if (guideAdapter != null && guideAdapter.getCount() > 0) {
                if (adjusted == 0) {
                    return VIEW_TYPE_SHOWS_HEADER;
                } else {
                    adjusted -= 1;

                    if (adjusted < guideAdapter.getCount()) {
                        return VIEW_TYPE_SHOWS;
                    } else {
                        adjusted -= guideAdapter.getCount();

                        if (adjusted == 0) {
                            return VIEW_TYPE_SHOWS_FOOTER;
                        } else {
                            adjusted -= 1;
                        }
                    }
                }
            }

            // Reached only when the position lies past both blocks; the remainder is mapped back
            // onto a header index.
            return getItem((adjusted - 1) / 2).type;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Title rows and the block header and footer rows cannot be selected as list items. The
        // footers respond through a click listener on an inner view instead.
        int viewType = getItemViewType(position);
        return viewType == VIEW_TYPE_ARTICLES ||
                viewType == VIEW_TYPE_SHOWS ||
                viewType == VIEW_TYPE_VIDEOS ||
                viewType == VIEW_TYPE_PODCASTS ||
                viewType == VIEW_TYPE_TRACK ||
                viewType == VIEW_TYPE_ELSE;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each branch inflates only when there is no recycled view. Because each kind has its own
        // view type, the list widget passes back a view built for the same kind.
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            HeaderViewHolder holder;
            if (view == null) {
                holder = new HeaderViewHolder();
                view = DataBindingUtil.inflate(inflater,
                        R.layout.item_featured_header, viewGroup, false).getRoot();

                holder.text = view.findViewById(R.id.title);
                view.setTag(holder);
            } else {
                holder = (HeaderViewHolder) view.getTag();
            }

            // position / 2 selects the section this title row belongs to.
            Header header = getItem(position / 2);
            if (header != null) {
                holder.text.setText(header.title);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_ELSE) {
            PagerViewHolder holder;
            if (view == null) {
                holder = new PagerViewHolder();

                view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.item_featured, viewGroup, false);

                holder.pager = view.findViewById(R.id.item_featured_pager);
                holder.left = view.findViewById(R.id.item_featured_left);
                holder.right = view.findViewById(R.id.item_featured_right);

                view.setTag(holder);
            } else {
                holder = (PagerViewHolder) view.getTag();
            }

            // The pager row at position 2k+1 reads the type of header k to choose its aspect ratio
            // and content.
            int type = headers.get(position / 2).type;
            double aspectRatio = 0;
            // Articles show one per page at 9.0 / 16 = 0.5625. Videos and podcasts show two per
            // page and use half that, 9.0 / 32 = 0.28125. Any other type leaves 0.
            switch (type) {
                case VIEW_TYPE_ARTICLES:
                    aspectRatio = 9.0 / 16;
                    break;
                case VIEW_TYPE_PODCASTS:
                case VIEW_TYPE_VIDEOS:
                    aspectRatio = 9.0 / 32;
                    break;
            }
            holder.pager.setAspectRatio(aspectRatio);

            // A new pager adapter is built on every bind, so a recycled row shows the section it
            // is now bound to.
            androidx.viewpager.widget.PagerAdapter pagerAdapter;
            if (type == VIEW_TYPE_PODCASTS) {
                pagerAdapter = new PodcastsPagerAdapter();
            } else if (type == VIEW_TYPE_ARTICLES) {
                pagerAdapter = new ArticlesPagerAdapter();
            } else {
                pagerAdapter = new VideosPagerAdapter();
            }
            holder.pager.setAdapter(pagerAdapter);
            // Removes the listener added the last time this row was bound; without this, listeners
            // would pile up on a recycled pager.
            holder.pager.clearOnPageChangeListeners();
            holder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // The arrows follow the page: the left one hides on page 0 and the right one
                    // on the last page. With 3 pages, page 1 shows both arrows and page 2 shows
                    // only the left.
                    holder.left.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                    holder.right.setVisibility(i < holder.pager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // Starting arrow state for the new adapter: the right arrow shows only when there is
            // more than one page, and the left arrow is hidden as on the first page.
            holder.right.setVisibility(holder.pager.getAdapter().getCount() > 1 ? View.VISIBLE : View.GONE);
            holder.left.setVisibility(View.GONE);

            // Both arrow listeners are replaced on each bind and step the pager through the holder
            // by one page.
            holder.left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.pager.setCurrentItem(holder.pager.getCurrentItem() - 1);
                }
            });

            holder.right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.pager.setCurrentItem(holder.pager.getCurrentItem() + 1);
                }
            });
        }

        if (trackAdapter != null && trackAdapter.getCount() > 0) {
            // The track header text is fixed and written only when the row is inflated; a recycled
            // header row keeps it.
            if (getItemViewType(position) == VIEW_TYPE_HEADER_TRACK) {
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.item_show_header, viewGroup, false);
                    ((TextView) view.findViewById(R.id.item_show_header_day)).setText("EZ SZÓLT");
                    ((TextView) view.findViewById(R.id.item_show_header_date)).setText("");
                }
            } else if (getItemViewType(position) == VIEW_TYPE_TRACK) {
                // Track rows start right after the featured rows and the track header. With 2
                // sections, position 5 is index 0 in trackAdapter.
                int pos = position - (headers.size() * 2 + 1);
                return trackAdapter.getView(pos, view, viewGroup);
            } else if (getItemViewType(position) == VIEW_TYPE_TRACK_FOOTER) {
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.item_track_footer, viewGroup, false);
                    // The context must be an AppCompatActivity for this cast. The tracks screen
                    // replaces the main content and goes on the back stack, so Back returns to
                    // this page.
                    view.findViewById(R.id.item_track_footer).setOnClickListener(v -> {
                        ((AppCompatActivity) context).getSupportFragmentManager()
                                .beginTransaction().replace(R.id.content_main, TracksFragment.tracksFragment(menuItem), null)
                                .addToBackStack(null)
                                .commit();
                    });
                }
            }
        }

        if (guideAdapter != null && guideAdapter.getCount() > 0) {
            if (getItemViewType(position) == VIEW_TYPE_SHOWS_HEADER) {
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_show_header, viewGroup, false);
                    TextView dayTextView = (TextView) view.findViewById(R.id.item_show_header_day);
                    // Parliament channels show a fixed label; other channels show today's weekday
                    // name in the default locale, upper-cased. Both header texts are set only when
                    // the row is inflated, so a recycled header keeps the date from when it was
                    // built.
                    if (channelMetaData.isParliamentBroadcast()) {
                        dayTextView.setText("IDŐVONAL");
                    } else {
                        dayTextView.setText(new SimpleDateFormat("EEEE").format(new Date()).toUpperCase());
                    }
                    TextView dateTextView = (TextView) view.findViewById(R.id.item_show_header_date);
                    dateTextView.setText(new SimpleDateFormat("yyyy.MM.dd.").format(new Date()));
                }
            } else if (getItemViewType(position) == VIEW_TYPE_SHOWS) {

                int pos = position;

                if (guideAdapter != null) {
                    // Turns the list position into a guide index by subtracting the featured rows
                    // and the guide header, plus the track rows, header and footer when a track
                    // block exists. With 2 sections and 3 tracks, position 10 − (4 + 3 + 3) = 0.
                    // With no tracks, position 5 − 5 = 0.
                    pos -= ((trackAdapter != null) ? (headers.size() * 2 + 3 + trackAdapter.getCount()) : (headers.size() * 2 + 1));
                }

                return guideAdapter.getView(pos, view, viewGroup);
            } else if (getItemViewType(position) == VIEW_TYPE_SHOWS_FOOTER) {
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_show_footer, viewGroup, false);
                }

                // The parliament label replaces the footer text on each bind; other channels keep
                // the text from the layout.
                if (channelMetaData.isParliamentBroadcast()) {
                    TextView label = (TextView) view.findViewById(R.id.item_show_footer);
                    label.setText("TELJES IDŐVONAL");
                }

                view.findViewById(R.id.item_show_footer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the full guide for this menu item in the main content area, on the
                        // back stack so Back returns here.
                        Fragment fragment = GuidePagerFragment.guidePagerFragment(menuItem);

                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();

                        fm.beginTransaction()
                                .replace(R.id.content_main, fragment, null)
                                .addToBackStack(null)
                                .commit();
                    }
                });

            }
        }
        // Rows handled by the track or guide adapter have already returned; every other kind
        // returns the view built or reused above.
        return view;
    }

    /**
     * Replaces any guide adapter made by setPrograms; the guide block then uses this adapter's
     * count and rows.
     */
    public void setParentAdapter(BaseAdapter guideAdapter) {
        this.guideAdapter = guideAdapter;
    }

    private class PagerViewHolder {
        SmartViewPager pager;
        View left;
        View right;
    }


    private class HeaderViewHolder {
        TextView text;
    }

    /**
     * Pages through the featured articles one per page, reading the shared articles list on each
     * call.
     */
    private class ArticlesPagerAdapter extends androidx.viewpager.widget.PagerAdapter implements SmartViewPager.OnItemClickListener {

        private Handler handler = new Handler();
        /**
         * Once posted, this runnable refreshes the pager and reposts itself every 30 000 ms.
         * Because getItemPosition returns POSITION_NONE, each refresh rebuilds every page.
         */
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, 30 * 1000);
            }
        };

        @Override
        public int getCount() {
            return articles.size();
        }

        private Article getItem(int position) {
            return articles.get(position);
        }

        @Override
        public void onItemClicked(int i) {
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {

            // Each page is a new layout. Its header image is loaded by Universal Image Loader only
            // when the article has one.
            RelativeLayout item = (RelativeLayout) DataBindingUtil.inflate(
                    inflater, R.layout.pager_article, viewGroup, false).getRoot();
            final ImageView image = item.findViewById(R.id.image);
            final TextView title = item.findViewById(R.id.title);
            final Article article = getItem(position);
            if (article != null) {
                if (article.getHeader() != null) {
                    imageLoader.displayImage(article.getHeader(), image);
                }
                title.setText(article.getName());
            }

            // Opens the article captured for this page, by its id.
            item.setOnClickListener(view1 -> ArticleActivity.launch(ChannelAdapter.this.context, article.getId()));

            // The page must be in the container before it is returned; the page view itself is the
            // key that isViewFromObject compares.
            viewGroup.addView(item, 0);
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys
            // the pages and builds them again.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added; the key object is that page view.
            container.removeView((ViewGroup) object);
        }
    }


    private class VideosPagerAdapter extends PagerAdapter {

        private Handler handler = new Handler();
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, 30 * 1000);
            }
        };

        @Override
        public int getCount() {
            // Two videos per page, rounded up: 5 videos give (5 + 1) / 2 = 3 pages.
            return (videos.size() + 1) / 2;
        }

        /**
         * Page p holds videos 2p and 2p+1. With 5 videos, page 2 gets index 4 on the left; since 5
         * is not below 5, the right side is null.
         */
        private Pair<Video, Video> getItem(int position) {
            Video left = videos.get(position * 2);
            if (position * 2 + 1 < videos.size()) {
                Video right = videos.get(position * 2 + 1);
                return new Pair<>(left, right);
            } else {
                return new Pair<>(left, null);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            ViewGroup item = (ViewGroup) DataBindingUtil.inflate(
                    inflater, R.layout.pager_video, viewGroup, false).getRoot();
            final ImageView leftImage = (ImageView) item.findViewById(R.id.pager_video_left);
            final TextView leftTitle = (TextView) item.findViewById(R.id.tv_title_left);
            final ImageView rightImage = (ImageView) item.findViewById(R.id.pager_video_right);
            final TextView rightTitle = (TextView) item.findViewById(R.id.tv_title_right);

            final Pair<Video, Video> pair = getItem(position);

            if (pair != null) {
                final Video left = pair.first;
                final Video right = pair.second;

                leftTitle.setText(left.getTitle());
                if (left.getThumbnail() != null) {
                    imageLoader.displayImage(left.getThumbnail(), leftImage);
                }
                // Plays the video on demand, using the channel id from the metadata and the
                // video's id.
                leftImage.setOnClickListener(view1 -> VideoActivity.launchVOD(ChannelAdapter.this.context, channelMetaData.getChannelId(), left.getId()));

                if (right != null) {
                    rightTitle.setText(right.getTitle());
                    if (right.getThumbnail() != null) {
                        imageLoader.displayImage(right.getThumbnail(), rightImage);
                    }
                    rightImage.setOnClickListener(view1 -> VideoActivity.launchVOD(ChannelAdapter.this.context, channelMetaData.getChannelId(), right.getId()));
                } else {
                    // With no second video, the right play symbol is hidden and the right title
                    // and image are left as inflated.
                    item.findViewById(R.id.iv_play_symbol_right).setVisibility(View.GONE);
                }
            }

            viewGroup.addView(item, 0);
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ViewGroup) object);
        }
    }

    private class PodcastsPagerAdapter extends PagerAdapter {

        private Handler handler = new Handler();
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, 30 * 1000);
            }
        };

        @Override
        public int getCount() {
            // Same pairing as the videos: 3 podcasts give 2 pages, and the last page has only a
            // left item.
            return (podcasts.size() + 1) / 2;
        }

        private Pair<Podcast, Podcast> getItem(int position) {
            Podcast left = podcasts.get(position * 2);
            if (position * 2 + 1 < podcasts.size()) {
                Podcast right = podcasts.get(position * 2 + 1);
                return new Pair<>(left, right);
            } else {
                return new Pair<>(left, null);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            ViewGroup item = (ViewGroup) DataBindingUtil.inflate(
                    inflater, R.layout.pager_podcast, viewGroup, false).getRoot();
            final ImageView leftImage = (ImageView) item.findViewById(R.id.pager_podcast_left);
            final ImageView rightImage = (ImageView) item.findViewById(R.id.pager_podcast_right);
            final TextView leftTitle = (TextView) item.findViewById(R.id.pager_podcast_left_title);
            final TextView rightTitle = (TextView) item.findViewById(R.id.pager_podcast_right_title);

            final Pair<Podcast, Podcast> pair = getItem(position);

            if (pair != null) {
                final Podcast left = pair.first;

                loadThumbnail(viewGroup, left, leftImage);

                leftTitle.setText(left.getTitle());
                // Opens the podcast using this menu item and the podcast's id.
                leftImage.setOnClickListener(view1 -> PodcastActivity.launch(ChannelAdapter.this.context, menuItem, left.getId()));

                // With no second podcast, the right image and title are left as inflated and get
                // no click listener.
                if (pair.second != null) {
                    final Podcast right = pair.second;
                    loadThumbnail(viewGroup, right, rightImage);
                    rightTitle.setText(right.getTitle());
                    rightImage.setOnClickListener(view1 -> PodcastActivity.launch(ChannelAdapter.this.context, menuItem, right.getId()));
                }
            }

            viewGroup.addView(item, 0);
            return item;
        }

        // Falls back to the channel logo when the podcast has no thumbnail.
        private void loadThumbnail(ViewGroup viewGroup, Podcast left, ImageView leftImage) {
            // An empty string counts as missing, like null. Glide.with(viewGroup) ties the request
            // to the lifecycle of the fragment or activity hosting the container.
            if (left.getThumbnail() == null || left.getThumbnail().isEmpty()) {
                Glide.with(viewGroup)
                        .load(channelMetaData.logoAssetUri())
                        .fitCenter()
                        .into(leftImage);
            } else {
                Glide.with(viewGroup)
                        .load(left.getThumbnail())
                        .fitCenter()
                        .into(leftImage);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ViewGroup) object);
        }
    }

    /**
     * One featured section. Its type is VIEW_TYPE_ARTICLES, VIDEOS or PODCASTS, and its title is
     * the text of its title row.
     */
    private class Header {
        int type;
        String title;

        private Header(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }
}
