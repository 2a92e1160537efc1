/*
 * Supplies a two-page pager of channel grids. Page 0 is titled with the TV string and page 1 with
 * the radio string, and getItem builds a new ChannelGridFragment that gets true only for page 1,
 * along with the shared feature.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.fragment.ChannelGridFragment;
import hu.quarevo.mediaklikk.fragment.ChannelsFragment;

public class ChannelsPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private ChannelsFragment.Feature feature;

    public ChannelsPagerAdapter(Context context, FragmentManager fm, ChannelsFragment.Feature feature) {
        super(fm);
        this.context = context;
        this.feature = feature;
    }

    @Override
    public Fragment getItem(int position) {
        return ChannelGridFragment.newInstance(position == 1, feature);
    }

    @Override
    public String getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.channels_tv : R.string.channels_radio);
    }

    @Override
    public int getCount() {
        // Must stay 2, because getItem and getPageTitle each map position 0 to one case and every
        // other position to the other.
        return 2;
    }
}
