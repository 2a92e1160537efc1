/*
 * Supplies 15 guide pages, each a GuideFragment for the channel built with an offset of position
 * minus 7, so the pages run from -7 to 7 and the middle page, position 7, gets offset 0.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.fragment.GuideFragment;

public class GuidePageAdapter  extends FragmentPagerAdapter {
    private MenuItem menuItem;
    private Context context;
    private DateListener listener;

    public GuidePageAdapter(Context context, FragmentManager fm, MenuItem mItem, DateListener listener) {
        super(fm);
        this.context = context;
        this.menuItem = mItem;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {

        return GuideFragment.newInstance(position-7, menuItem);

    }

    @Override
    public int getCount() {
        return 15;
    }

    /**
     * Implementations must also be Parcelable.
     */
    public interface DateListener extends Parcelable {
        void changeDate(int date);
    }
}
