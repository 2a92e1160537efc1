/*
 * Shows a two-column grid of TV or radio channels for one Feature and opens the matching detail
 * page when a channel is tapped. onCreate reads isRadio and feature from the arguments and builds
 * the adapter wrapped in an ad adapter. It then awaits a ChannelRepository load and calls
 * loadChannels whether that load succeeds or fails. loadChannels observes the channels menu and
 * fills the adapter from a non-null menu, narrowed by channel type and by feature.
 * onChannelSelected maps the feature to a fragment and replaces the main content with it.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.ChannelGridAdapter;
import hu.quarevo.mediaklikk.adapter.RecyclerAdapterWithAd;
import hu.quarevo.mediaklikk.api.ApiDependencies;
import hu.quarevo.mediaklikk.api_23.model.Menu;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.type.ChannelType;
import hu.quarevo.mediaklikk.data.ChannelRepository;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;

public class ChannelGridFragment extends Fragment implements ChannelGridAdapter.Listener {

    ChannelGridAdapter adapter;
    /**
     * The RecyclerView gets this wrapper rather than adapter itself, while channel data is pushed
     * into adapter.
     */
    RecyclerAdapterWithAd<ChannelGridAdapter> adapterWithAd;
    private ChannelsFragment.Feature feature;
    private boolean isRadio;

    public static ChannelGridFragment newInstance(boolean isRadio, ChannelsFragment.Feature feature) {
        ChannelGridFragment fragment = new ChannelGridFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRadio", isRadio );
        bundle.putSerializable("feature", feature);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feature = (ChannelsFragment.Feature) getArguments().get("feature");
        isRadio = getArguments().getBoolean("isRadio" );
        // The first argument is true only for the LIVE feature.
        adapter = new ChannelGridAdapter(feature == ChannelsFragment.Feature.LIVE, this,  this );
        adapterWithAd = new RecyclerAdapterWithAd<>(adapter);

        // Both the success and the failure callbacks call loadChannels, so the grid loads even if
        // this channel lookup fails. The failure lambda returns null because the bridge requires a
        // value.
        CoroutineBridge.suspend(
            x -> ChannelRepository.loadByChannelId("30", x),
            ignored -> this.loadChannels(),
            (Throwable ignored) -> { this.loadChannels(); return null; }
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_grid, container, false);
        RecyclerView rvChannelGrid = view.findViewById(R.id.rv_channel_grid);

        rvChannelGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvChannelGrid.setAdapter(adapterWithAd);

        return view;
    }

    private void loadChannels() {

        String channelsMenuId = ApiDependencies.INSTANCE.getChannelsMenuId();

        LiveData<Menu> menu = MenuRepository.INSTANCE.get( channelsMenuId );

        // The fragment, not its view, is the lifecycle owner here, because loadChannels starts
        // from onCreate's callback, which may arrive before onCreateView.
        menu.observe(this, new Observer<hu.quarevo.mediaklikk.api_23.model.Menu>() {
            @Override
            public void onChanged(@Nullable hu.quarevo.mediaklikk.api_23.model.Menu content) {
                // Emissions are applied only while the adapter reports zero items, so later menu
                // updates are ignored once it holds channels.
                if (content != null && adapter.getItemCount() == 0) {
                    ArrayList<MenuItem> filtered = new ArrayList<>( content.getItems() );
                    // The channel type filter keeps RADIO when isRadio is set and TV otherwise.
                    // The cast requires every menu item's metadata to be ChannelMetaData.
                    Utils.filter(filtered, (MenuItem i)->
                            (((MenuItemMetaData.ChannelMetaData) i.getMetaData()).getChannelType() == (isRadio ? ChannelType.RADIO : ChannelType.TV)) );
                    // For VIDEOS, TV channels must contain video and radio channels must contain
                    // podcasts. LIVE requires a live stream, while CHANNEL and GUIDE use only the
                    // type filter.
                    if( feature == ChannelsFragment.Feature.VIDEOS && !isRadio ) {
                        Utils.filter(filtered, (MenuItem i) -> i.containsVideo() );
                    }
                    if( feature == ChannelsFragment.Feature.VIDEOS && isRadio ) {
                        Utils.filter(filtered, (MenuItem i) -> i.containsPodcast() );
                    }
                    if( feature == ChannelsFragment.Feature.LIVE ) {
                        Utils.filter(filtered, (MenuItem i) -> i.getMetaData().hasLiveStream() );
                    }
                    adapter.setChannelList(filtered);
                }
            }
        } );
    }

    @Override
    public void onChannelSelected(MenuItem item) {

        Fragment toOpen = getFragmentForFeature( item );

        // The transaction is added to the back stack, so back returns to the grid.
        requireActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.content_main, toOpen, null).addToBackStack(null).commit();
    }

    private Fragment getFragmentForFeature( MenuItem item ) {
        // VIDEOS opens podcasts for radio and videos for TV; a feature with no case here throws.
        switch( feature ) {
            case CHANNEL:
                return ChannelFragment.channelFragment( item );
            case LIVE:
                return LiveFragment.liveFragment( item );
            case VIDEOS:
                return isRadio ? PodcastsFragment.podcastsFragment( item ) : VideosFragment.videosFragment( item );
            case GUIDE:
                return GuidePagerFragment.guidePagerFragment( item );
            default:
                throw new RuntimeException( feature + " feature has no associated Fragment." );
        }
    }
}
