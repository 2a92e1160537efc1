/*
 * Shows a channel's tracks. The factory stores only the menu item identifier in the arguments.
 * onCreateView looks the item up again in MenuRepository, reads its channel metadata, starts
 * observing that channel's tracks and loads the channel logo with Glide.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.TrackAdapter;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.Track;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.data.TrackRepository;
import hu.quarevo.mediaklikk.views.ListHeaderAdView;

import java.util.List;

public class TracksFragment extends Fragment {

    private ListView listTrack;

    public TracksFragment() {
    }


    /**
     * Only the identifier goes into the Bundle, so the menu item must still be retrievable from
     * MenuRepository whenever the view is created, including after the fragment is recreated.
     */
    public static TracksFragment tracksFragment(MenuItem menuItem) {
        TracksFragment tracksFragment = new TracksFragment();
        Bundle args = new Bundle();
        args.putString("menuItemId", menuItem.getIdentifier());
        tracksFragment.setArguments(args);
        return tracksFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_tracks, container, false);

        listTrack = root.findViewById(R.id.listTrack);
        new ListHeaderAdView(requireContext())
                .proposeAsHeaderFor(listTrack)
                .requestAdUnitId("cover");

        setHasOptionsMenu(true);

        root.findViewById(R.id.back).setOnClickListener(v -> getActivity().onBackPressed());

        MenuItem menuItem = MenuRepository.getMenuItem(getArguments().getString("menuItemId"));
        // The menu item's metadata must be ChannelMetaData; any other kind makes this cast throw.
        MenuItemMetaData.ChannelMetaData channelMetaData = (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
        loadTracks(channelMetaData.getChannelId());

        ImageView imgChannel = root.findViewById(R.id.imgChannel);
        Glide.with(root).load(channelMetaData.logoAssetUri()).fitCenter().into(imgChannel);

        return root;
    }

    private void loadTracks(String channelId) {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and a
        // new view registers again through onCreateView. Each non-null emission replaces the
        // adapter; a null one leaves the current list unchanged.
        TrackRepository.INSTANCE.get(channelId).observe(getViewLifecycleOwner(), tracks -> {
            if (tracks != null) {
                listTrack.setAdapter(new TrackAdapter(getActivity(), (List<Track>) tracks));
            }
        });
    }


}
