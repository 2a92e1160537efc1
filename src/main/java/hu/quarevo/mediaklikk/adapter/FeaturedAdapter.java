/*
 * Turns a Cover into a list whose rows alternate between a title header and a horizontal pager of
 * one widget's items. The constructor filters the cover. It gathers every Article of the first
 * section into one leading widget, and it keeps other widgets only when their title is listed and
 * their remaining items are all videos, all podcasts or all shows. headers and widgets are
 * parallel lists, and getView maps list position p to index p / 2. Each pager row gets a new inner
 * PagerAdapter for its type, plus left and right arrows that step the pager.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import hu.quarevo.mediaklikk.ArticleActivity;
import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.ShowActivity;
import hu.quarevo.mediaklikk.VideoActivity;
import hu.quarevo.mediaklikk.api_23.model.Article;
import hu.quarevo.mediaklikk.api_23.model.Content;
import hu.quarevo.mediaklikk.api_23.model.Podcast;
import hu.quarevo.mediaklikk.api_23.model.Show;
import hu.quarevo.mediaklikk.api_23.model.Video;
import hu.quarevo.mediaklikk.store.ArticleStore;
import hu.quarevo.mediaklikk.store.PodcastStore;
import hu.quarevo.mediaklikk.store.VideoStore;
import hu.quarevo.mediaklikk.utils.SmartViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.belnovo.m4.model_23.Cover;
import me.belnovo.m4.model_23.CoverItem;
import me.belnovo.m4.model_23.Section;
import me.belnovo.m4.model_23.Widget;

public class FeaturedAdapter extends BaseAdapter {

    /**
     * Row view types; ListView needs every type to be below getViewTypeCount, so the five values
     * stay within 0 to 4.
     */
    private final static int VIEW_TYPE_ARTICLES = 0;
    private final static int VIEW_TYPE_SHOWS = 1;
    private final static int VIEW_TYPE_VIDEOS = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    private static final int VIEW_TYPE_PODCASTS = 4;

    /**
     * List.contains compares with equals, so a widget title must match one of these strings
     * exactly, including case.
     */
    private final static List<String> widgetTitles = List.of(
            "M4 Sport",
            "M1",
            "Közélet",
            "Duna",
            "Duna TV",
            "M5 TV",
            "Petőfi TV",
            "M2 Gyerekcsatorna",
            "Visszanézhető sorozatok",
            "Sorozatok",
            "Filmtár",
            "FILMTÁR",
            "Ajánlók",
            "Vallási műsoraink"
            );

    private Context context;
    private LayoutInflater inflater;
    private Cover cover;
    private ImageLoader imageLoader;
    /**
     * Parallel to widgets: headers[k] holds the row type and the title for widgets[k], and both
     * lists are filled only in the constructor.
     */
    private ArrayList<Header> headers;
    private ArrayList<Widget> widgets;

    public FeaturedAdapter(Context context, Cover cover) {
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cover = cover;
        this.headers = new ArrayList<>();
        this.widgets = new ArrayList<>();

        // Articles from every widget of the first section, collected before the loop below removes
        // Article items from widgets through their item iterators.
        ArrayList<CoverItem> firstArticles = new ArrayList<>();

        // A null cover, or one with no sections, leaves both lists empty, so getCount returns 0.
        if (this.cover != null && !this.cover.getSections().isEmpty()) {
            for (Widget widget : this.cover.getSections().get(0).getWidgets())
                for (CoverItem item : widget.getItems())
                    if (item.getContent() instanceof Article)
                        firstArticles.add(item);

            for (Section section : this.cover.getSections()) {
                for (Widget widget : section.getWidgets()) {
                    // Skips widgets that are empty, have no title, or whose title is not listed.
                    if (!widget.getItems().isEmpty() && widget.getTitle() != null && widgetTitles.contains(widget.getTitle())) {
                        boolean allVideos = true;
                        boolean allPodcasts = true;
                        boolean allShows = true;

                        // articles are shown in the first widget only
                        Iterator<CoverItem> it = widget.getItems().iterator();
                        // Removes Article items through the iterator so the loop stays valid while
                        // the list shrinks; each remaining item clears every flag its type does
                        // not match.
                        while(it.hasNext()){
                            Content content = it.next().getContent();
                            if (content instanceof Article) {
                                it.remove();
                                continue;
                            }
                            allVideos &= content instanceof Video;
                            allPodcasts &= content instanceof Podcast;
                            allShows &= content instanceof Show;
                        }
                        // A widget that held only articles is empty now and gets no row.
                        if (widget.getItems().isEmpty())
                            continue;
                        // Example: items Video, Article, Video leave allVideos true once the
                        // article is removed, which gives a videos row; a Video next to a Show
                        // clears all three flags, so that widget gets no row.
                        if (allVideos) {
                            this.headers.add(new Header(VIEW_TYPE_VIDEOS, widget.getTitle()));
                            this.widgets.add(widget);
                        } else if (allPodcasts) {
                            this.headers.add(new Header(VIEW_TYPE_PODCASTS, widget.getTitle()));
                            this.widgets.add(widget);
                        } else if (allShows) {
                            this.headers.add(new Header(VIEW_TYPE_SHOWS, widget.getTitle()));
                            this.widgets.add(widget);
                        }
                    }
                }
            }
        }

        // The collected articles become one widget, inserted at index 0 of both lists so they stay
        // parallel and the articles row comes first.
        if (!firstArticles.isEmpty()) {
            Widget firstWidget = new Widget("Hírek", null, firstArticles);
            this.headers.add(0, new Header(VIEW_TYPE_ARTICLES, firstWidget.getTitle()));
            this.widgets.add(0, firstWidget);
        }
    }

    @Override
    public int getCount() {
        // Each header yields two rows, with headers at even positions and pagers at odd positions;
        // 3 headers give 6 rows.
        return this.headers.size() * 2;
    }

    @Override
    public Header getItem(int position) {
        // Takes an index into headers, not a list position; getView and getItemViewType pass a
        // halved position.
        return this.headers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 5 is odd, so it reads headers[(5 - 1) / 2], which is headers[2], and
        // returns that widget's type; position 4 returns VIEW_TYPE_HEADER.
        return position % 2 == 0 ? VIEW_TYPE_HEADER : getItem((position - 1) / 2).type;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only pager rows are enabled; header rows cannot be selected.
        return position % 2 != 0;
    }

    @Override
    public int getViewTypeCount() {
        // Header rows plus the four pager kinds.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // ListView hands back a convertView only from a row of the same view type, so the tag
        // casts in each branch match the holder that was stored.
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            HeaderViewHolder headerViewHolder;
            if (convertView == null) {
                headerViewHolder = new HeaderViewHolder();
                view = DataBindingUtil.inflate(this.inflater, R.layout.item_featured_header, parent, false).getRoot();
                headerViewHolder.text = (TextView) view.findViewById(R.id.title);
                view.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
                view = convertView;
            }
            // position / 2 gives the header index, so position 4 maps to headers[2].
            Header item = getItem(position / 2);
            if (item != null)
                headerViewHolder.text.setText(item.title);
        } else {
            PagerViewHolder pagerViewHolder;
            if (convertView == null) {
                pagerViewHolder = new PagerViewHolder();
                view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_featured, parent, false);
                pagerViewHolder.pager = (SmartViewPager) view.findViewById(R.id.item_featured_pager);
                pagerViewHolder.left = view.findViewById(R.id.item_featured_left);
                pagerViewHolder.right = view.findViewById(R.id.item_featured_right);

                // The ratio is set only when the row view is first built; a reused view came from
                // a row of the same type, so it already carries the right ratio. Shows use half
                // the ratio of the other types because each page holds a left and a right show.
                double aspect = 0;
                switch (getItemViewType(position)) {
                    case VIEW_TYPE_PODCASTS:
                    case VIEW_TYPE_ARTICLES:
                        aspect = 9. / 16.;
                        break;

                    case VIEW_TYPE_SHOWS:
                        aspect = 9. / 32.;
                        break;

                    case VIEW_TYPE_VIDEOS:
                        aspect = 9. / 16.;
                        break;
                }
                pagerViewHolder.pager.setAspectRatio(aspect);
                view.setTag(pagerViewHolder);
            } else {
                pagerViewHolder = (PagerViewHolder) convertView.getTag();
                view = convertView;
            }
            // A new adapter is built on every call, so a reused row never keeps the previous
            // widget's pages; for pager row p = 2k + 1, position / 2 is k, the same index that
            // getItemViewType read.
            PagerAdapter adapter;
            if (getItemViewType(position) == VIEW_TYPE_ARTICLES)
                adapter = new ArticlesPagerAdapter(this.widgets.get(position / 2));
            else if (getItemViewType(position) == VIEW_TYPE_SHOWS)
                adapter = new ShowsPagerAdapter(this.widgets.get(position / 2));
            else if (getItemViewType(position) == VIEW_TYPE_VIDEOS)
                adapter = new VideosPagerAdapter(this.widgets.get(position / 2));
            else
                adapter = new PodcastsPagerAdapter(this.widgets.get(position / 2));
            pagerViewHolder.pager.setAdapter(adapter);
            final PagerViewHolder temp = pagerViewHolder;
            // Removing the previous listener first stops a reused row from gathering one extra
            // listener per bind.
            if (pagerViewHolder.pageListener != null)
                pagerViewHolder.pager.removeOnPageChangeListener(pagerViewHolder.pageListener);
            pagerViewHolder.pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The left arrow hides on the first page and the right arrow on the last; with
                    // 3 pages, page 1 shows both arrows and page 2 only the left one.
                    temp.left.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    temp.right.setVisibility(position + 1 < temp.pager.getAdapter().getCount() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            pagerViewHolder.pager.addOnPageChangeListener(pagerViewHolder.pageListener);
            // Initial arrows: a single-page widget shows none, and a widget with more pages shows
            // only the right one.
            pagerViewHolder.right.setVisibility(pagerViewHolder.pager.getAdapter().getCount() <= 1 ? View.GONE : View.VISIBLE);
            pagerViewHolder.left.setVisibility(View.GONE);
            // Each arrow moves one page from the current one, and the page listener above then
            // updates both arrows' visibility.
            pagerViewHolder.left.setOnClickListener(v -> temp.pager.setCurrentItem(temp.pager.getCurrentItem() - 1));
            pagerViewHolder.right.setOnClickListener(v -> temp.pager.setCurrentItem(temp.pager.getCurrentItem() + 1));
        }
        return view;
    }

    /**
     * Stored in the header view's tag so reused header rows skip findViewById.
     */
    private class HeaderViewHolder {
        TextView text;
    }

    /**
     * Stored in the pager row's tag; pageListener keeps the last listener added so the next bind
     * can remove it.
     */
    private class PagerViewHolder {
        View left;
        SmartViewPager pager;
        View right;
        ViewPager.OnPageChangeListener pageListener;
    }

    private class RecyclerViewHolder {
        RecyclerView list;
    }

    /**
     * type is always one of the four pager types, never VIEW_TYPE_HEADER, and title is the widget
     * title shown in the header row.
     */
    private class Header {
        int type;
        String title;

        private Header(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    /**
     * One page per article; instantiateItem adds each page at index 0 and returns the page view
     * itself as the key, which isViewFromObject compares by identity.
     */
    private class ArticlesPagerAdapter extends PagerAdapter implements SmartViewPager.OnItemClickListener {

        private Handler handler = new Handler();
        private Widget widget;
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, 30000L);
            }
        };

        private ArticlesPagerAdapter(Widget widget) {
            this.widget = widget;
        }

        @Override
        public int getCount() {
            return this.widget.getItems().size();
        }

        private hu.quarevo.mediaklikk.model.Article getItem(int position) {
            // Converts the API Article into the app's model on each call; the cast holds because
            // this adapter only gets the constructor's article widget, which contains nothing but
            // Article items.
            return new hu.quarevo.mediaklikk.model.Article((Article) this.widget.getItems().get(position).getContent());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout view = (RelativeLayout) DataBindingUtil.inflate(FeaturedAdapter.this.inflater, R.layout.pager_article, container, false).getRoot();
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            TextView textView = (TextView) view.findViewById(R.id.title);
            hu.quarevo.mediaklikk.model.Article item = getItem(position);
            if (item != null) {
                if (item.getHeader() != null)
                    imageLoader.displayImage(item.getHeader(), imageView);
                textView.setText(item.getName());
            }
            // Stores the converted item in ArticleStore before launching, since ArticleActivity
            // receives only the id.
            view.setOnClickListener(view1 -> {
                ArticleStore.getInstance().storeItem(item);
                ArticleActivity.launch(context, item.getId());
            });
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ViewGroup) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged rebuild every page instead of keeping
            // the existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onItemClicked(int position) {
        }
    }

    /**
     * Each page holds two consecutive shows, items 2p and 2p + 1, in its left and right image.
     */
    private class ShowsPagerAdapter extends PagerAdapter {

        private Handler handler = new Handler();
        private Widget widget;
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, 30000L);
            }
        };

        private ShowsPagerAdapter(Widget widget) {
            this.widget = widget;
        }

        // two shows per page
        @Override
        public int getCount() {
            // Rounds up, so 5 shows give 3 pages and the last page holds only item 4.
            return (this.widget.getItems().size() + 1) / 2;
        }

        private Pair<hu.quarevo.mediaklikk.model.Show, hu.quarevo.mediaklikk.model.Show> getItem(int position) {
            hu.quarevo.mediaklikk.model.Show left = new hu.quarevo.mediaklikk.model.Show((Show) this.widget.getItems().get(position * 2).getContent(), null);
            // With an odd item left over, the second element is null and instantiateItem sets
            // nothing on the right image.
            if (position * 2 + 1 < this.widget.getItems().size())
                return new Pair<>(left, new hu.quarevo.mediaklikk.model.Show((Show) this.widget.getItems().get(position * 2 + 1).getContent(), null));
            return new Pair<>(left, null);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup view = (ViewGroup) DataBindingUtil.inflate(FeaturedAdapter.this.inflater, R.layout.pager_program, container, false).getRoot();
            ImageView leftImageView = (ImageView) view.findViewById(R.id.pager_program_left);
            ImageView rightImageView = (ImageView) view.findViewById(R.id.pager_program_right);
            Pair<hu.quarevo.mediaklikk.model.Show, hu.quarevo.mediaklikk.model.Show> item = getItem(position);
            if (item != null) {
                // An image is loaded and made clickable only when its show has one, and a click
                // opens ShowActivity with that show's id.
                if (item.first.image != null) {
                    imageLoader.displayImage(item.first.image, leftImageView);
                    leftImageView.setOnClickListener(view1 -> ShowActivity.launch(context, item.first.id));
                }
                if (item.second != null && item.second.image != null) {
                    imageLoader.displayImage(item.second.image, rightImageView);
                    rightImageView.setOnClickListener(view1 -> ShowActivity.launch(context, item.second.id));
                }
            }
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * One page per video, built from the pager_video_main layout with a title and a thumbnail.
     */
    private class VideosPagerAdapter extends PagerAdapter {

        private Handler handler = new Handler();
        private Widget widget;
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, 30000L);
            }
        };

        private VideosPagerAdapter(Widget widget) {
            this.widget = widget;
        }

        @Override
        public int getCount() {
            return this.widget.getItems().size();
        }

        private hu.quarevo.mediaklikk.model.Video getItem(int position) {
            return new hu.quarevo.mediaklikk.model.Video((Video) this.widget.getItems().get(position).getContent());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup view = (ViewGroup) DataBindingUtil.inflate(FeaturedAdapter.this.inflater, R.layout.pager_video_main, container, false).getRoot();
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.pager_video);
            hu.quarevo.mediaklikk.model.Video item = getItem(position);
            titleView.setText(item.getTitle());
            // The image is clickable only when the video has a thumbnail; a click stores the item
            // in VideoStore and then calls VideoActivity.launchVOD with its id.
            if (item.getThumbnail() != null) {
                imageLoader.displayImage(item.getThumbnail(), imageView);
                imageView.setOnClickListener(view1 -> {
                    VideoStore.getInstance().storeItem(item);
                    VideoActivity.launchVOD(context, item.getId());
                });
            }
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ViewGroup) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * One page per podcast, reusing the article page layout to show the thumbnail and title.
     */
    private class PodcastsPagerAdapter extends PagerAdapter implements SmartViewPager.OnItemClickListener {

        private Handler handler = new Handler();
        private Widget widget;
        private Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                handler.postDelayed(refreshRunnable, 30000L);
            }
        };

        private PodcastsPagerAdapter(Widget widget) {
            this.widget = widget;
        }

        @Override
        public int getCount() {
            return this.widget.getItems().size();
        }

        private hu.quarevo.mediaklikk.model.Podcast getItem(int position) {
            // The cast holds because podcast rows are made only from widgets whose items all
            // passed the allPodcasts check.
            return new hu.quarevo.mediaklikk.model.Podcast((Podcast) this.widget.getItems().get(position).getContent());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout view = (RelativeLayout) DataBindingUtil.inflate(FeaturedAdapter.this.inflater, R.layout.pager_article, container, false).getRoot();
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            TextView textView = (TextView) view.findViewById(R.id.title);
            hu.quarevo.mediaklikk.model.Podcast item = getItem(position);
            if (item != null) {
                if (item.getThumbnail() != null)
                    imageLoader.displayImage(item.getThumbnail(), imageView);
                textView.setText(item.getTitle());
            }
            // Stores the item in PodcastStore before launching, since PodcastActivity receives
            // only the id.
            view.setOnClickListener(view1 -> {
                PodcastStore.getInstance().storeItem(item);
                PodcastActivity.launch(context, item.getId());
            });
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ViewGroup) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // As with the other pagers, every notifyDataSetChanged rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so an identity check
            // finds it.
            return view == object;
        }

        @Override
        public void onItemClicked(int position) {
        }
    }

}
