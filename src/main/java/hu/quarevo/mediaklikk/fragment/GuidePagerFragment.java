/*
 * Shows a channel's program guide as swipeable day pages, with a header naming the shown day that
 * opens a date picker when tapped. Page index and date map through one rule: page i is now minus
 * seven days plus i days, so page 7 is today. Swiping reaches changeDate through the page-change
 * listener, and a picked date reaches onProgramDateSelected. Both update programDate, the state
 * that selectedDay reports, and the header text. The menu item id stored by guidePagerFragment is
 * read back in onCreateView to build the adapter and load the channel logo.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.GuidePageAdapter;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.utils.ProgramDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GuidePagerFragment extends Fragment implements
    ProgramDatePicker.ProgramDateListener,
    GuidePageAdapter.DateListener {
    private GuidePageAdapter adapter;
    private SimpleDateFormat df;
    private ViewPager viewPager;
    private TextView dateView;
    /**
     * Starting page index; with changeDate's mapping, 7 lands on today and pages 0 to 6 cover the
     * seven days before.
     */
    int position = 7;
    private Calendar programDate;

    public GuidePagerFragment() {
    }

    /**
     * Only the menu item's identifier goes into the arguments; onCreateView looks the item up
     * again through MenuRepository by that id.
     */
    public static GuidePagerFragment guidePagerFragment(@NonNull MenuItem menuItem) {
        GuidePagerFragment fragment = new GuidePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menuItemId", menuItem.getIdentifier());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_pager, container, false);

        // Full weekday name followed by year.month.day in Hungarian; callers upper-case the result
        // before showing it.
        df = new SimpleDateFormat("EEEE, yyyy.MM.dd", new Locale("hu"));

        viewPager = (ViewPager) view.findViewById(R.id.container);
        dateView = (TextView) view.findViewById(R.id.currentDate);

        // Holds the current moment until a page selection or a picked date replaces it.
        programDate = Calendar.getInstance();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeDate(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(position);

        ImageView channelLogo = (ImageView) view.findViewById(R.id.imgChannel);

        // Opens the date picker as a dialog, handing it the shown day as a Date under "date" and
        // registering this fragment to receive onProgramDateSelected.
        view.findViewById(R.id.currentDate).setOnClickListener(v -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            ProgramDatePicker programDatePicker = new ProgramDatePicker();

            Bundle bundle = new Bundle();
            bundle.putSerializable("date", programDate.getTime());
            programDatePicker.setArguments(bundle);
            programDatePicker.setProgramDateListener(this);
            programDatePicker.show(transaction, "");
        });

        view.findViewById(R.id.back).setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        MenuItem menuItem = MenuRepository.getMenuItem(getArguments().getString("menuItemId"));
        adapter = new GuidePageAdapter(getActivity(), getChildFragmentManager(), menuItem, this);
        viewPager.setAdapter(adapter);
        // Set once the adapter exists, so the pager opens on page 7, which changeDate maps to
        // today.
        viewPager.setCurrentItem(position);
        // The cast assumes the menu item carries channel metadata; any other metadata type throws
        // ClassCastException here.
        MenuItemMetaData.ChannelMetaData channel = (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
        Glide.with(container)
                .load(channel.logoAssetUri())
                .fitCenter()
                .into(channelLogo);
        return view;
    }

    @Override
    public void onProgramDateSelected(Calendar date) {
        // Acts only when the picked day differs in year, month or day of month, so picking the day
        // already shown leaves the pager unchanged.
        if (date != null && (date.get(Calendar.YEAR) != (programDate.get(Calendar.YEAR)) ||
            date.get(Calendar.MONTH) != (programDate.get(Calendar.MONTH)) ||
            date.get(Calendar.DAY_OF_MONTH) != (programDate.get(Calendar.DAY_OF_MONTH)))) {
            programDate = date;

            dateView.setText(df.format(date.getTime()).toUpperCase());
            // Counts whole days from a point eight days before now. For example, a picked date at
            // 00:00 today while now is 15:00 gives 8 days minus 15 hours, which is 7.375 days,
            // truncated to 7, the page changeDate maps to today.
            int position = (int) (programDate.getTime().getTime() - (new Date().getTime() - (1000 * 60 * 60 * 24 * 8L))) / (1000 * 60 * 60 * 24);
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Uses the same yyyy-MM-dd pattern as today(), so the two strings are equal exactly when
     * programDate falls on the current calendar day.
     */
    public String selectedDay() {
        Date date = programDate.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return simpleDateFormat.format(date);
    }

    public String today() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return simpleDateFormat.format(date);
    }

    @Override
    public void changeDate(int i) {
        // Turns a page index into a moment that keeps the current time of day. Page 7 gives now -
        // 7 days + 7 days = now, and page 6 gives this time yesterday.
        long date = new Date().getTime() - (1000 * 60 * 60 * 24 * 7L) + (i * 24 * 60 * 60 * 1000);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(date);
        String day = df.format(calendar.getTime()).toUpperCase();

        // Replacing programDate here keeps the date picker and selectedDay in step with the page
        // that was swiped to.
        programDate = calendar;
        dateView.setText(day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
