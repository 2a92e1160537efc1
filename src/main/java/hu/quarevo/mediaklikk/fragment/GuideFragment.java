/*
 * Shows one day of a channel's program guide, with the day given as an offset from today, and
 * scrolls to the program that is live. onCreateView resolves the channel's menu item from the
 * stored id and passes a reload flag and the offset to loadProgramsGQL. That method fetches the
 * guide, builds a GuideAdapter for the day and toggles the empty view.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.GuideAdapter;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.store.epg.ProgramGuide;
import hu.quarevo.mediaklikk.type.Channel;
import hu.quarevo.mediaklikk.utils.DateUtils;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

public class GuideFragment extends Fragment {


    private ListView guideList;
    private int pos;
    private String date;
    public ArrayList<ProgramItem> proglist;
    private View emptyView;

    public GuideFragment() {
    }

    /**
     * pos is stored as the day offset: 0 is today, 1 is tomorrow, and a negative value is an
     * earlier day.
     */
    public static GuideFragment newInstance(int pos, MenuItem menuItem) {
        GuideFragment instance = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("dayOffset", pos);
        args.putString("menuId", menuItem.getIdentifier());
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        guideList = view.findViewById(R.id.listGuide);
        emptyView = view.findViewById(R.id.guide_empty);

        // The flag lives in the arguments Bundle, which outlives the view, so only the first view
        // creation passes true to ProgramGuide and any recreated view passes false.
        boolean reloadGuideData = !requireArguments().containsKey("date_loaded");
        requireArguments().putBoolean("date_loaded", true);
        MenuItem item = MenuRepository.getMenuItem(getArguments().getString("menuId"));
        loadProgramsGQL(item, reloadGuideData, this.getArguments().getInt("dayOffset"));

        return view;
    }


    private void loadProgramsGQL(MenuItem item, boolean reloadGuideData, int dayOffset) {
        // Example: an offset of 2 yields the day after tomorrow, and that date is used both for
        // the guide request and as the adapter's date string.
        LocalDate date = LocalDate.now().plus(dayOffset, ChronoUnit.DAYS);
        MenuItemMetaData.ChannelMetaData metaData = (MenuItemMetaData.ChannelMetaData) item.getMetaData();

        ProgramGuide.getInstance( metaData.getChannelId(), date, reloadGuideData, (programGuide) -> {
            ArrayList<ProgramItem> data = new ArrayList<>(programGuide.getForDate(LocalDate.now().plus(dayOffset, ChronoUnit.DAYS)));

            GuideAdapter listAdapter = new GuideAdapter(item, getActivity(), data, DateUtils.toAWSDateString(date));
            guideList.setAdapter(listAdapter);

            // Selects the first live program so the list opens scrolled to it; if no program is
            // live, the list stays at the top.
            for (int a = 0; a < data.size(); a++) {
                if (data.get(a).isLive()) {
                    guideList.setSelection(a);
                    break;
                }
            }

            // The empty view is shown only for a parliament broadcast with no programs that day;
            // other channels with an empty day just show an empty list.
            emptyView.setVisibility(metaData.isParliamentBroadcast() && data.size() == 0 ? View.VISIBLE:View.GONE);
        });
    }
}
