/*
 * Shows one channel's page: its logo, an optional live button, a now-playing line, and a list
 * mixing articles, videos, podcasts, today's schedule and recent tracks. The menu item is looked
 * up by the id stored in the arguments. initViewForChannel then builds the views and calls
 * getPrograms, which starts several independent loads. Each load reports its list to a shared
 * Checklist keyed by model class, and the onComplete callback hands every list to the adapter and
 * hides the progress bar. displayedListSize is set before loading starts because both schedule
 * filters read it.
 */
package hu.quarevo.mediaklikk.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.ChannelAdapter;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.api_23.model.Track;
import hu.quarevo.mediaklikk.api_23.requests.FindCoverWithVideosTask;
import hu.quarevo.mediaklikk.api_23.type.MenuItemType;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.data.TrackRepository;
import hu.quarevo.mediaklikk.model.Article;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.store.ArticleStore;
import hu.quarevo.mediaklikk.store.PodcastStore;
import hu.quarevo.mediaklikk.store.VideoStore;
import hu.quarevo.mediaklikk.store.epg.ProgramGuide;
import hu.quarevo.mediaklikk.utils.Checklist;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.mediaklikk.views.ListHeaderAdView;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.belnovo.m4.model_23.Cover;
import me.belnovo.m4.model_23.CoverItem;
import me.belnovo.m4.model_23.Section;
import me.belnovo.m4.model_23.Widget;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class ChannelFragment extends Fragment {

    /**
     * Number of schedule entries kept for display: 5 for parliament broadcasts and 3 otherwise. It
     * is set in initViewForChannel and read by both program filters.
     */
    private int displayedListSize;
    private ChannelAdapter adapter;
    private ListView listView;
    private ProgressBar progressBar;
    /**
     * Hidden until the program guide reports a current program, then shows that program's title.
     */
    private TextView nowPlaying;

    public ChannelFragment() {
    }

    /**
     * Only the menu item's identifier goes into the arguments, and onCreateView resolves it again
     * through MenuRepository, so the item must be known to that repository when the view is
     * created.
     */
    public static ChannelFragment channelFragment(MenuItem item) {
        ChannelFragment instance = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menuItemId", item.getIdentifier() );
        instance.setArguments(bundle);
        return instance;
    }

    @Override public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        MenuItem item = MenuRepository.getMenuItem(getArguments().getString("menuItemId"));
        initViewForChannel(view, item);
        // Opts into options menu callbacks so that onOptionsItemSelected below receives
        // selections.
        setHasOptionsMenu(true);

        // The in-layout back view delegates to the activity's own back handling.
        view.findViewById( R.id.back ).setOnClickListener( v -> getActivity().onBackPressed() );

        return view;
    }

    private void initViewForChannel(View view, final MenuItem item) {

        // The cast requires the channel's metadata to be ChannelMetaData; any other metadata type
        // throws ClassCastException here.
        MenuItemMetaData.ChannelMetaData metaData = (MenuItemMetaData.ChannelMetaData) item.getMetaData();

        ImageView imgChannel = view.findViewById(R.id.imgChannel);
        Glide.with(view).load(metaData.logoAssetUri())
                .fitCenter().into(imgChannel);

        boolean hasHostedLiveStream = metaData.hasLiveStream();

        // Corner radius
        float radius = 4;
        // GradientDrawable takes eight values, an x and a y radius for each of the four corners,
        // so every corner is rounded by 4 pixels.
        float[] outerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};  // Change the values to adjust the corners

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(outerRadii);
        shape.setColor(item.getColor());   // Change the values to adjust the color

        View openLive = view.findViewById(R.id.open_live);
        openLive.setBackground(shape);

        // Opens the live player in the main content area and adds the transaction to the back
        // stack, so back returns to this channel page.
        openLive.setOnClickListener(v -> {
            LiveFragment liveFragment = LiveFragment.liveFragment(item);
            getActivity().getSupportFragmentManager().beginTransaction().
                    replace(R.id.content_main, liveFragment, null).addToBackStack(null).commit();
        });

        // The button keeps its click listener but is collapsed with GONE when the channel has no
        // live stream, so it takes no layout space.
        openLive.setVisibility(hasHostedLiveStream ? View.VISIBLE : View.GONE);

        nowPlaying = view.findViewById(R.id.channel_now_playing);
        nowPlaying.setVisibility(View.GONE);

        listView = view.findViewById(R.id.listshows);
        adapter = new ChannelAdapter(getActivity(), item);

        displayedListSize = metaData.isParliamentBroadcast() ? 5 : 3;

        // The ad header is proposed for the list before setAdapter runs, since ListView headers
        // added after the adapter are not supported on older platform versions.
        ListHeaderAdView proposeAsListHeader = new ListHeaderAdView(requireContext()).proposeAsHeaderFor(listView);

        proposeAsListHeader.requestAdUnitId("cover");

        listView.setAdapter(adapter);

        // progressBar must be assigned before getPrograms runs, because getPrograms shows it
        // immediately.
        progressBar = view.findViewById(R.id.progress_bar);
        getPrograms(item);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The media-route action is consumed here with no further handling, and other items go to
        // the default implementation.
        switch (item.getItemId()) {
            case R.id.action_mediaroute:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the channel's data sources and collects their results through one Checklist, so the
     * adapter is filled in the onComplete callback rather than as each source arrives.
     */
    private void getPrograms(MenuItem item) {
        progressBar.setVisibility(View.VISIBLE);
        Checklist checklist = new Checklist(
                Article.class,
                Video.class,
                Podcast.class,
                ProgramItem.class,
                Track.class
        ).onComplete(checklist1 -> {
            // These casts rely on each check call having stored a list of the matching element
            // type under that class key.
            adapter.setArticles((ArrayList<Article>) checklist1.get(Article.class));
            adapter.setVideos((ArrayList<Video>) checklist1.get(Video.class));
            adapter.setPodcasts((ArrayList<Podcast>) checklist1.get(Podcast.class));
            adapter.setPrograms((ArrayList<ProgramItem>) checklist1.get(ProgramItem.class));
            adapter.setTracks((List<Track>)checklist1.get(Track.class) );
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        });
        // When the article, video or podcast menu is missing, the branch reports an empty list, so
        // that class still receives a result.
        if (item.articleMenuItem() != null) {
            ArticleStore.getInstance().loadList(item.articleMenuItem(), list -> checklist.check(Article.class, list));
        } else {
            checklist.check(Article.class, new ArrayList<>());
        }
        if (item.videosMenuItem() != null) {
            // Video lists come either from a cover, walked below, or from a paginated store list.
            // Only the COVER and PAGINATOR types are handled here.
            if (item.videosMenuItem().getType() == MenuItemType.COVER) {

                String featuredCoverID = ((MenuItemMetaData.CoverMetaData) item.videosMenuItem().getMetaData()).getCoverId();
                // CoroutineBridge runs the suspending cover lookup and calls back with the Cover
                // on success or with the Throwable on failure. The failure branch reports an empty
                // video list.
                CoroutineBridge.suspend(continuation -> FindCoverWithVideosTask.invoke(featuredCoverID, continuation),
                    (Cover featuredCover) -> {
                        ArrayList<hu.quarevo.mediaklikk.model.Video> category_videos = new ArrayList<>();

                        // Walks sections, then widgets, then items, keeping only items whose
                        // content is an API Video. Each one is wrapped in the app's Video model,
                        // stored in VideoStore and appended in cover order. For example, two
                        // sections holding three video items and one video item give a list of
                        // four.
                        for (int i = 0; i < featuredCover.getSections().size(); i++) {
                            Section section = featuredCover.getSections().get(i);
                            List<Widget> widgets = section.getWidgets();

                            for (Widget widget: widgets) {
                                for (CoverItem coverItem: widget.getItems()) {
                                    if (coverItem.getContent() instanceof hu.quarevo.mediaklikk.api_23.model.Video) {
                                        // add to store and build list
                                        hu.quarevo.mediaklikk.model.Video video =  new hu.quarevo.mediaklikk.model.Video((hu.quarevo.mediaklikk.api_23.model.Video)coverItem.getContent());
                                        VideoStore.getInstance().storeItem(video);
                                        category_videos.add(video);
                                    }
                                }
                            }
                        }
                        checklist.check(hu.quarevo.mediaklikk.model.Video.class, category_videos);
                    },
                    (Throwable e) -> {
                        checklist.check(hu.quarevo.mediaklikk.model.Video.class, new ArrayList<>());
                        // The failure lambda must return a value to the bridge, so it returns null
                        // after reporting.
                        return null;
                    }
                );
            } else if (item.videosMenuItem().getType() == MenuItemType.PAGINATOR) {
                VideoStore.getInstance().loadList(item.videosMenuItem().getIdentifier(), list -> checklist.check(Video.class, list));
            }
        } else {
            checklist.check(Video.class, new ArrayList<>());
        }
        if (item.podcastsMenuItem() != null) {
            PodcastStore.getInstance().loadList(item.podcastsMenuItem(), list -> checklist.check(Podcast.class, list));
        } else {
            checklist.check(Podcast.class, new ArrayList<>());
        }

        final MenuItemMetaData.ChannelMetaData metaData = (MenuItemMetaData.ChannelMetaData) item.getMetaData();

        // The channel's guide is fetched with the boolean argument set to true. Its callback both
        // fills the now-playing line and reports today's schedule.
        ProgramGuide.getInstance(metaData.getChannelId(), true,
                (programGuide) -> {

                    programGuide.forCurrentProgramItem(programItem -> {
                        nowPlaying.setText(programItem.getTitle());
                        nowPlaying.setVisibility(View.VISIBLE);
                    });

                    // The copy gives the filters their own ArrayList to work on, separate from the
                    // collection returned by getForDate.
                    ArrayList<ProgramItem> programItemsToday = new ArrayList<>(programGuide.getForDate(LocalDate.now()));

                    // Parliament channels show the last entries of the day; other channels show
                    // the live and upcoming ones.
                    ArrayList<ProgramItem> programsForDisplay = metaData.isParliamentBroadcast() ?
                            filterDisplayedProgramsForParliament(programItemsToday) :
                            filterDisplayedPrograms(programItemsToday);

                    checklist.check(ProgramItem.class, programsForDisplay);
                });

        LiveData<List<Track>> tracksLive = TrackRepository.INSTANCE.get(metaData.getChannelId());

        // Observed with the view lifecycle, so the observer is tied to this view. Each non-null
        // emission reports the filtered tracks again, and null emissions are skipped.
        tracksLive.observe( getViewLifecycleOwner(), new Observer<List<Track>>() {
            @Override
            public void onChanged(@Nullable List<Track> content) {
                if (content != null) {
                    checklist.check(Track.class, filterDisplayedTracks(content));
                }
            }
        } );

    }

    private ArrayList<ProgramItem> filterDisplayedPrograms(ArrayList<ProgramItem> todaysPrograms) {
        // Keeps programs that are live now or start after the current time, with displayedListSize
        // (3 or 5) passed as Utils.filter's numeric argument.
        return Utils.filter(todaysPrograms, displayedListSize, (ProgramItem v) -> v.isLive() || v.getStartTime().isAfter(LocalDateTime.now()));
    }

    private ArrayList<ProgramItem> filterDisplayedProgramsForParliament(Collection<ProgramItem> todaysPrograms) {
        ArrayList<ProgramItem> todaysProgramsList = new ArrayList<>(todaysPrograms);
        // Takes the last displayedListSize entries. For example, 12 programs with a size of 5 give
        // subList(7, 12). With only 2 programs, max(0, -3) clamps the start to 0 and both are
        // kept. Wrapping in a new ArrayList turns the subList view into a standalone list.
        return new ArrayList<> (todaysProgramsList.subList(Math.max(0, todaysProgramsList.size() - displayedListSize), todaysProgramsList.size()));
    }

    private List<Track> filterDisplayedTracks(List<Track> allTracks) {
        // Keeps tracks whose time is before now and passes 3 as the numeric argument. The input is
        // copied first, so Utils.filter receives an ArrayList of its own.
        return Utils.filter( new ArrayList<>( allTracks ), 3, (Track t) -> t.getDateTime().isBefore(LocalDateTime.now()) );
    }
}
