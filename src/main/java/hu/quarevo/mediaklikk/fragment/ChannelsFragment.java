/*
 * Hosts a tabbed pager whose pages come from ChannelsPagerAdapter for the Feature passed in the
 * arguments. newInstance stores the Feature as a Serializable. onCreateView reads it back and
 * builds the adapter on the child fragment manager, so the pages are nested under this fragment,
 * then links the TabLayout to the pager.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.ChannelsPagerAdapter;

public class ChannelsFragment extends Fragment {

    /**
     * Selects what a channel tap opens in ChannelGridFragment: the channel page, the live player,
     * videos or podcasts, or the program guide.
     */
    public enum Feature {
        CHANNEL,
        LIVE,
        VIDEOS,
        GUIDE
    }

    public static ChannelsFragment newInstance(Feature feature) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("feature", feature);
        ChannelsFragment instance = new ChannelsFragment();
        instance.setArguments(bundle);
        return instance;
    }

    private ViewPager viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        viewPager = view.findViewById(R.id.container);

        ChannelsPagerAdapter adapter = new ChannelsPagerAdapter(getActivity(), getChildFragmentManager(), (ChannelsFragment.Feature) getArguments().get("feature"));
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }
}
