/*
 * Shows the podcasts of one channel menu entry as a list, with an ad header and the channel logo.
 * A factory puts the menu item's identifier into the arguments. When the view is created, the full
 * menu item is looked up again from MenuRepository, and each child entry named exactly "PODCASTS"
 * fetches the first page of its items. The result callback turns the fetched podcasts into adapter
 * rows and also records each one in PodcastStore. Both the success and the error callback hide the
 * progress view and set the no-content text.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.PodcastAdapter;
import hu.quarevo.mediaklikk.api_23.model.ContentPage;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.store.PodcastStore;
import hu.quarevo.mediaklikk.views.ListHeaderAdView;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;

import me.belnovo.m4.graphql.queries.PaginatedItemsTask;

public class PodcastsFragment extends Fragment {

    private ListView listVideo;
    private TextView tvNoContent;
    private View progressView;
    private PodcastAdapter adapter;
    private MenuItem menuItem;

    public PodcastsFragment() {
    }

    /**
     * Only the identifier goes into the Bundle, not the MenuItem itself; onCreateView resolves it
     * back to a MenuItem through MenuRepository.
     */
    public static PodcastsFragment podcastsFragment(MenuItem menuItem) {
        Bundle bundle = new Bundle();
        bundle.putString("menuItemId", menuItem.getIdentifier());
        PodcastsFragment podcastsFragment = new PodcastsFragment();
        podcastsFragment.setArguments(bundle);
        return podcastsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_videos, container, false);
        listVideo = (ListView)v.findViewById(R.id.listshows);
        tvNoContent = (TextView)v.findViewById(R.id.tv_no_content);
        progressView = v.findViewById(R.id.progress);

        ListHeaderAdView headerAdView = new ListHeaderAdView(requireContext());
        headerAdView.proposeAsHeaderFor(listVideo).requestAdUnitId("cover");

        this.menuItem = MenuRepository.getMenuItem(getArguments().getString("menuItemId"));

        // The name test is exact and case-sensitive. Every matching child starts its own load, so
        // with two matches the callback that finishes later replaces the adapter set by the
        // earlier one. With no match nothing is loaded and the progress view stays as laid out.
        this.menuItem.getItems().forEach(item -> {
            if (item.getName().contentEquals("PODCASTS")) {
                loadPodcasts(item.getIdentifier());
            }
        });

        // The metadata is read as channel metadata to get the logo URI, which Glide loads into
        // imgChannel scaled to fit.
        MenuItemMetaData.ChannelMetaData metaData = (MenuItemMetaData.ChannelMetaData) this.menuItem.getMetaData();
        ImageView imgChannel = (ImageView) v.findViewById(R.id.imgChannel);
        Glide.with(v).load(metaData.logoAssetUri())
                .fitCenter()
                .into(imgChannel);
        v.findViewById(R.id.back).setOnClickListener((view) -> getActivity().onBackPressed());

        return v;
    }

    private void loadPodcasts(String identifier) {
        // Requests page 0 of the identifier's items: the first lambda starts the task with the
        // continuation the bridge supplies, the second receives the result and the third the
        // error.
        CoroutineBridge.suspend((cont) -> PaginatedItemsTask.invoke(identifier, 0, cont), result -> {
            ContentPage contentPage = (ContentPage) result;

            ArrayList<Podcast> items = new ArrayList<>();
            // Only entries that are API podcast objects are kept, and other content types in the
            // page are dropped. Each kept entry is wrapped in the app's Podcast model and stored
            // in PodcastStore before it becomes a row.
            for (int i = 0; i < contentPage.getContents().size(); i++) {
                if (contentPage.getContents().get(i) instanceof hu.quarevo.mediaklikk.api_23.model.Podcast) {
                    Podcast podcast = new Podcast((hu.quarevo.mediaklikk.api_23.model.Podcast) contentPage.getContents().get(i));
                    PodcastStore.getInstance().storeItem(podcast);
                    items.add(podcast);
                }
            }
            progressView.setVisibility(View.GONE);
            adapter = new PodcastAdapter(getActivity(), items, menuItem);
            listVideo.setAdapter(adapter);
            // An empty result, for example a page holding only non-podcast entries, shows the
            // no-content text.
            tvNoContent.setVisibility((items.size() != 0) ? View.GONE : View.VISIBLE);
        }, (error) -> {
            progressView.setVisibility(View.GONE);
            // A failed load shows the same no-content text; the error callback has to return a
            // value, so it returns null.
            tvNoContent.setVisibility(View.VISIBLE);
            return null;
        });
    }
}
