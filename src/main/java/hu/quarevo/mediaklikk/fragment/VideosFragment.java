/*
 * Shows a channel's videos. onCreateView resolves the menu item from its stored identifier and
 * calls loadVideos for each child named "VIDEOS"; loadVideos picks a request by the child's type.
 * On success the result is flattened into model Video objects, each also stored in VideoStore, and
 * shown through a VideoAdapter. On failure or an empty result the no-content text is shown, and
 * the progress view is hidden in both outcomes.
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
import hu.quarevo.mediaklikk.adapter.VideoAdapter;
import hu.quarevo.mediaklikk.api_23.model.ContentPage;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.requests.FindCoverWithVideosTask;
import hu.quarevo.mediaklikk.api_23.type.MenuItemType;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.mediaklikk.store.VideoStore;
import hu.quarevo.mediaklikk.views.ListHeaderAdView;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;

import me.belnovo.m4.graphql.queries.PaginatedItemsTask;
import me.belnovo.m4.model_23.Cover;
import me.belnovo.m4.model_23.CoverItem;
import me.belnovo.m4.model_23.Section;
import me.belnovo.m4.model_23.Widget;

public class VideosFragment extends Fragment {

    private ListView listVideo;
    /**
     * Kept as a field because the load callbacks pass it to each VideoAdapter they create.
     */
    private MenuItem menuItem;
    private VideoAdapter adapter;

    private View progressView;
    private TextView tvNoContent;


    public static VideosFragment videosFragment(MenuItem menuItem) {
        VideosFragment fragment = new VideosFragment();
        Bundle args = new Bundle();
        args.putString("menuItemId", menuItem.getIdentifier());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_videos, container, false);
        listVideo = root.findViewById(R.id.listshows);

        tvNoContent = root.findViewById(R.id.tv_no_content);
        progressView = root.findViewById(R.id.progress);

        new ListHeaderAdView(requireContext())
                .proposeAsHeaderFor(listVideo)
                .requestAdUnitId("cover");

        // The identifier came from videosFragment; the item must be retrievable from
        // MenuRepository at this point.
        menuItem = MenuRepository.getMenuItem(getArguments().getString("menuItemId"));

        // contentEquals needs the exact name. If several children match, each starts its own load
        // and whichever finishes last sets the adapter. If none matches, nothing is loaded and the
        // progress view stays as the layout sets it.
        menuItem.getItems().forEach(item -> {
            if (item.getName().contentEquals("VIDEOS")) {
                loadVideos(item);
            }
        });


        // The menu item's metadata must be ChannelMetaData or this cast throws.
        MenuItemMetaData.ChannelMetaData channelMetaData = (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
        ImageView imgChannel = root.findViewById(R.id.imgChannel);
        Glide.with(root).load(channelMetaData.logoAssetUri()).fitCenter().into(imgChannel);

        root.findViewById(R.id.back).setOnClickListener(v -> getActivity().onBackPressed());

        return root;
    }

    private void loadVideos(MenuItem item) {
        // COVER and PAGINATOR are the only handled types. For any other type no request starts,
        // and the progress and no-content views are left unchanged.
        if (item.getType() == MenuItemType.COVER) {
            // A COVER item's metadata must be CoverMetaData for this cast to succeed.
            final String coverId = ((MenuItemMetaData.CoverMetaData) item.getMetaData()).getCoverId();
            CoroutineBridge.suspend(continuation -> {
                return FindCoverWithVideosTask.invoke(coverId, continuation);
            }, result -> {
                Cover cover = (Cover) result;
                ArrayList<Video> loaded = new ArrayList<>();
                // Walks every section, each widget in it and each item in the widget, keeping only
                // items whose content is an API Video. For example, two sections each holding one
                // widget of three items, two of which are videos, yield four list entries.
                for (int i = 0; i < cover.getSections().size(); i++) {
                    for (Widget widget : ((Section) cover.getSections().get(i)).getWidgets()) {
                        for (CoverItem coverItem : widget.getItems()) {
                            if (coverItem.getContent() instanceof hu.quarevo.mediaklikk.api_23.model.Video) {
                                Video video = new Video((hu.quarevo.mediaklikk.api_23.model.Video) coverItem.getContent());
                                // Each wrapped video is put into the shared VideoStore as well as
                                // into the displayed list.
                                VideoStore.getInstance().storeItem(video);
                                loaded.add(video);
                            }
                        }
                    }
                }
                progressView.setVisibility(View.GONE);
                adapter = new VideoAdapter(getActivity(), loaded, menuItem);
                listVideo.setAdapter(adapter);
                // An empty result shows the no-content text over an empty list; otherwise the text
                // is hidden.
                tvNoContent.setVisibility(loaded.size() == 0 ? View.VISIBLE : View.GONE);
            }, throwable -> {
                progressView.setVisibility(View.GONE);
                tvNoContent.setVisibility(View.VISIBLE);
                return null;
            });
        } else if (item.getType() == MenuItemType.PAGINATOR) {
            CoroutineBridge.suspend(continuation -> {
                // Requests page 0 only; this screen never fetches later pages.
                return PaginatedItemsTask.invoke(item.getIdentifier(), 0, continuation);
            }, result -> {
                ContentPage paginator = (ContentPage) result;
                ArrayList<Video> loaded = new ArrayList<>();
                // Keeps only contents that are API Video objects, in their page order.
                for (int i = 0; i < paginator.getContents().size(); i++) {
                    if (paginator.getContents().get(i) instanceof hu.quarevo.mediaklikk.api_23.model.Video) {
                        Video video = new Video((hu.quarevo.mediaklikk.api_23.model.Video) paginator.getContents().get(i));
                        VideoStore.getInstance().storeItem(video);
                        loaded.add(video);
                    }
                }
                progressView.setVisibility(View.GONE);
                adapter = new VideoAdapter(getActivity(), loaded, menuItem);
                listVideo.setAdapter(adapter);
                tvNoContent.setVisibility(loaded.size() == 0 ? View.VISIBLE : View.GONE);
            }, throwable -> {
                progressView.setVisibility(View.GONE);
                tvNoContent.setVisibility(View.VISIBLE);
                return null;
            });
        }
    }


}
