/*
 * Shows search results for the query in a search intent, split into four tabs for videos, shows,
 * podcasts and news. The activity keeps the query from each ACTION_SEARCH intent and attaches a
 * pager adapter. Each of its four pages is a PlaceholderFragment created with its position and the
 * query. Each fragment picks its list adapter and click action from that position, runs one
 * asynchronous search, fills its result lists and then shows either a spinner or an empty label.
 * Tapping a row stores the item in its store and then opens the item's detail activity by id.
 */
package hu.quarevo.mediaklikk;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hu.quarevo.mediaklikk.adapter.ArticleAdapter;
import hu.quarevo.mediaklikk.adapter.PodcastAdapter;
import hu.quarevo.mediaklikk.adapter.ShowSearchAdapter;
import hu.quarevo.mediaklikk.adapter.VideoAdapter;
import hu.quarevo.mediaklikk.api.ApiDependencies;
import hu.quarevo.mediaklikk.api_23.model.ContentPage;
import hu.quarevo.mediaklikk.api_23.requests.SearchTask;
import hu.quarevo.mediaklikk.api_23.type.SearchableType;
import hu.quarevo.mediaklikk.model.Article;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.store.ArticleStore;
import hu.quarevo.mediaklikk.store.PodcastStore;
import hu.quarevo.mediaklikk.store.ShowStore;
import hu.quarevo.mediaklikk.store.VideoStore;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;

public class SearchResultActivity extends MKActivity {

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    /**
     * Query
     */
    private String query;

    /**
     * Created once in onCreate and attached to the pager again on each search; its item ids depend
     * on the current query.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchresult);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.header_logo));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        // Only the launching intent is handled here; later search intents arrive through
        // onNewIntent. Until an ACTION_SEARCH intent comes, the pager has no adapter and no tabs.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Intents with any other action leave the query and the pager unchanged.
     */
    private void handleIntent(Intent intent) {

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            search();

        }
    }

    private void search() {
        // Setting the same adapter again makes the pager ask for its pages anew. Because getItemId
        // mixes in the new query, a different query gets new fragment tags, so fresh fragments are
        // built instead of the ones kept for the previous search.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);
        // Linking the tab strip to the pager gives it one tab per page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The searchable info comes from this activity's own component, so a query submitted here
        // comes back to this activity as a search intent.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        searchView.setBackgroundResource(R.drawable.background_search);

        // The colors are set on the inner text field so that typed text and the hint stand out
        // against the custom search background.
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.BLACK);
        searchEditText.setHintTextColor(Color.GRAY);
        return true;
    }

    interface SearchResultListener {
        void onResultsUpdated();
    }

    /**
     * A fragment listing the search results of one section.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        private static final String ARG_QUERY = "query";

        /**
         * Chosen in onCreateView from the section number; updateSearchProgressInfo and the search
         * callback both read its count.
         */
        BaseAdapter adapter;
        private TextView tvEmptyResultsLabel;
        private ProgressBar progressBar;

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber, String query) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            args.putString(ARG_QUERY, query);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The result lists belong to the fragment, not to its view, so they outlast a rebuilt
         * view, and each adapter created later wraps these same list objects.
         */
        private ArrayList<Video> videos = new ArrayList<>();
        private ArrayList<Show> shows = new ArrayList<>();
        private ArrayList<Article> articles = new ArrayList<>();
        private ArrayList<Podcast> podcasts = new ArrayList<>();

        /**
         * Set when a search callback returns, with content or with an error; together with the
         * adapter count it decides between the spinner and the empty label.
         */
        boolean searchComplete = false;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_searchresult, container, false);
            ListView list = rootView.findViewById(R.id.listSearch);
            tvEmptyResultsLabel = rootView.findViewById(R.id.empty);
            progressBar = rootView.findViewById(R.id.progress_bar);
            // Section 0 is videos, 1 is shows, 2 is podcasts and 3 is articles, matching the tab
            // titles in getPageTitle.
            int stringPos = getArguments().getInt(ARG_SECTION_NUMBER);
            switch (stringPos) {
                case 0:
                    adapter = new VideoAdapter(getActivity(), videos,null);
                    list.setOnItemClickListener((adapterView, view, i, l) -> {
                        Video video = (Video)adapterView.getItemAtPosition(i);
                        VideoStore.getInstance().storeItem(video);
                        VideoActivity.launchVOD(getContext(), video.getId());
                    });
                    // A search starts only while the list is empty, so a fragment whose results
                    // already arrived reuses them when its view is rebuilt.
                    if(videos.isEmpty()) {
                        startSearch(SearchableType.Video);
                    }
                    break;
                case 1:
                    adapter = new ShowSearchAdapter(getActivity(), shows);
                    list.setOnItemClickListener((adapterView, view, i, l) -> {
                        Show show = (Show)adapterView.getItemAtPosition(i);
                        ShowStore.getInstance().storeShow(show);
                        ShowActivity.launch(getContext(), show.id);
                        });
                    if(shows.isEmpty()) {
                        startSearch(SearchableType.Show);
                    }
                    break;
                case 3:
                    adapter = new ArticleAdapter(getActivity(), articles);
                    list.setOnItemClickListener((adapterView, view, i, l) -> {
                        Article article = (Article)adapterView.getItemAtPosition(i);
                        ArticleStore.getInstance().storeItem(article);
                        hu.quarevo.mediaklikk.ArticleActivity.launch(getContext(), article.getId());
                    });
                    if(articles.isEmpty()) {
                        startSearch(SearchableType.Article);
                    }
                    break;
                case 2:
                    adapter = new PodcastAdapter(getActivity(), podcasts);
                    list.setOnItemClickListener((adapterView, view, i, l) -> {
                        Podcast podcast = (Podcast)adapterView.getItemAtPosition(i);
                        PodcastStore.getInstance().storeItem(podcast);
                        PodcastActivity.launch(getContext(), podcast.getId());
                    });
                    if(podcasts.isEmpty()) {
                        startSearch(SearchableType.Podcast);
                    }
                    break;
            }
            list.setAdapter(adapter);
            updateSearchProgressInfo();
            return rootView;
        }

        private void updateSearchProgressInfo() {
            // While searching with no items, only the spinner shows. Once finished with zero
            // items, only the empty label shows. As soon as the adapter has any item, both are
            // hidden.
            progressBar.setVisibility(!searchComplete && adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            tvEmptyResultsLabel.setVisibility(searchComplete && adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }

        private void startSearch(SearchableType type) {
            // The query is read from the fragment arguments, and SearchTask runs through
            // CoroutineBridge for the requested type.
            String search = getArguments().getString(ARG_QUERY);
            CoroutineBridge.<ContentPage>suspend(continuation -> {
                return SearchTask.invoke(ApiDependencies.INSTANCE.getGqlApplication(), search, 0,
                        null, null, type, continuation);
            }, content -> {
                // A null page skips the list update but still ends the search, so the empty label
                // appears.
                if(content != null) {
                    // Each item is converted to the app's own model by its runtime class and added
                    // to the matching list; items of any other class are dropped. Only the list
                    // that this fragment's adapter wraps is displayed.
                    for (hu.quarevo.mediaklikk.api_23.model.Content c : content.getContents()) {
                        if (c instanceof hu.quarevo.mediaklikk.api_23.model.Video) {
                            videos.add(new Video((hu.quarevo.mediaklikk.api_23.model.Video) c));
                        } else if (c instanceof hu.quarevo.mediaklikk.api_23.model.Show) {
                            shows.add(new Show((hu.quarevo.mediaklikk.api_23.model.Show) c, null));
                        } else if (c instanceof hu.quarevo.mediaklikk.api_23.model.Podcast) {
                            podcasts.add(new Podcast((hu.quarevo.mediaklikk.api_23.model.Podcast) c));
                        } else if (c instanceof hu.quarevo.mediaklikk.api_23.model.Article) {
                            articles.add(new Article((hu.quarevo.mediaklikk.api_23.model.Article) c));
                        }
                    }
                    // The adapter holds the same list object, so notifying it is enough to show
                    // the appended items.
                    adapter.notifyDataSetChanged();
                }
                searchComplete = true;
                updateSearchProgressInfo();
            }, (t) -> {
                // A failure also marks the search finished, so the spinner gives way to the empty
                // label.
                searchComplete = true;
                updateSearchProgressInfo();
                return null;
            });

        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The query travels as a fragment argument because the static fragment class cannot
            // read the activity's field.
            return PlaceholderFragment.newInstance(position, query);
        }

        @Override
        public long getItemId(int position) {
            // Mixing in the query hash gives each query its own fragment tags. For example, query
            // "a" has hash 97, so position 2 gives 97 * 4 + 2 = 390. The cast to long comes before
            // the multiplication, so the product is computed in long arithmetic.
            return (long) query.hashCode() * getCount() + position;
        }

        @Override
        public int getCount() {
            // Four fixed sections; getPageTitle and the fragment's switch both cover positions 0
            // to 3.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Videók";
                case 1:
                    return "Műsorok";
                case 2:
                    return "Hanganyagok";
                case 3:
                    return "Hírek";
            }
            return null;
        }
    }
}
