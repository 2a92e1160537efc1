/*
 * Lets the data binding framework create a binding object for each of ten layouts that have
 * binding classes. A layout resource id is first turned into a small internal number from 1 to 10,
 * and the view's tag then picks and checks the binding class. getLayoutId turns a tag back into a
 * layout id, and convertBrIdToString turns a binding variable id into its name. Layouts not in the
 * tables give null or 0 instead of an error. Adding a layout means updating the constant list,
 * both lookup tables and both switches together.
 */
package hu.quarevo.mediaklikk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.quarevo.mediaklikk.databinding.ActivityPodcastBindingImpl;
import hu.quarevo.mediaklikk.databinding.ActivityVideoBindingImpl;
import hu.quarevo.mediaklikk.databinding.DialogDatePickerBindingImpl;
import hu.quarevo.mediaklikk.databinding.ItemFeaturedHeaderBindingImpl;
import hu.quarevo.mediaklikk.databinding.ItemShowsHeaderBindingImpl;
import hu.quarevo.mediaklikk.databinding.PagerArticleBindingImpl;
import hu.quarevo.mediaklikk.databinding.PagerPodcastBindingImpl;
import hu.quarevo.mediaklikk.databinding.PagerProgramBindingImpl;
import hu.quarevo.mediaklikk.databinding.PagerVideoBindingImpl;
import hu.quarevo.mediaklikk.databinding.PagerVideoMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key; 0
     * therefore means the layout is not one of these.
     */
    private static final int LAYOUT_ACTIVITYPODCAST = 1;
    private static final int LAYOUT_ACTIVITYVIDEO = 2;
    private static final int LAYOUT_DIALOGDATEPICKER = 3;
    private static final int LAYOUT_ITEMFEATUREDHEADER = 4;
    private static final int LAYOUT_ITEMSHOWSHEADER = 5;
    private static final int LAYOUT_PAGERARTICLE = 6;
    private static final int LAYOUT_PAGERPODCAST = 7;
    private static final int LAYOUT_PAGERPROGRAM = 8;
    private static final int LAYOUT_PAGERVIDEO = 9;
    private static final int LAYOUT_PAGERVIDEOMAIN = 10;
    /**
     * The initial capacity of 10 matches the ten entries added below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Each layout resource id maps to its internal number; these entries are all that
        // getDataBinder recognises.
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.activity_podcast, LAYOUT_ACTIVITYPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.item_featured_header, LAYOUT_ITEMFEATUREDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.item_shows_header, LAYOUT_ITEMSHOWSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.pager_article, LAYOUT_PAGERARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.pager_podcast, LAYOUT_PAGERPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.pager_program, LAYOUT_PAGERPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.pager_video, LAYOUT_PAGERVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(hu.quarevo.mediaklikk.R.layout.pager_video_main, LAYOUT_PAGERVIDEOMAIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the pager_video layout id gives 9, and an unknown layout id gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout skips every check and falls through to the null return.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag is a hard error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPODCAST: {
                    // The tag must be the layout path with the "_0" suffix. A view from a known
                    // layout with another tag throws instead of getting a binding.
                    if ("layout/activity_podcast_0".equals(tag)) {
                        return new ActivityPodcastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_podcast is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVIDEO: {
                    if ("layout/activity_video_0".equals(tag)) {
                        return new ActivityVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGDATEPICKER: {
                    if ("layout/dialog_date_picker_0".equals(tag)) {
                        return new DialogDatePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFEATUREDHEADER: {
                    if ("layout/item_featured_header_0".equals(tag)) {
                        return new ItemFeaturedHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_featured_header is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSHOWSHEADER: {
                    if ("layout/item_shows_header_0".equals(tag)) {
                        return new ItemShowsHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shows_header is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERARTICLE: {
                    if ("layout/pager_article_0".equals(tag)) {
                        return new PagerArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_article is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERPODCAST: {
                    if ("layout/pager_podcast_0".equals(tag)) {
                        return new PagerPodcastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_podcast is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERPROGRAM: {
                    if ("layout/pager_program_0".equals(tag)) {
                        return new PagerProgramBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_program is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERVIDEO: {
                    if ("layout/pager_video_0".equals(tag)) {
                        return new PagerVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_video is invalid. Received: " + tag);
                }
                case LAYOUT_PAGERVIDEOMAIN: {
                    if ("layout/pager_video_main_0".equals(tag)) {
                        return new PagerVideoMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_video_main is invalid. Received: " + tag);
                }
            }
        }
        // Returned for any layout not in the lookup.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty view arrays return null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed for multi-root views, so even a recognised layout with a tag falls
            // through and returns null.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/pager_article_0" gives the pager_article layout id; any tag not in
        // the map gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; an unknown id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list: this mapper depends on no other mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    /**
     * Held in a nested class, so the table is built only when convertBrIdToString first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Maps each view tag to its layout resource id. The keys are the same ten tags that
         * getDataBinder checks, so the two tables must change together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/activity_podcast_0", hu.quarevo.mediaklikk.R.layout.activity_podcast);
            sKeys.put("layout/activity_video_0", hu.quarevo.mediaklikk.R.layout.activity_video);
            sKeys.put("layout/dialog_date_picker_0", hu.quarevo.mediaklikk.R.layout.dialog_date_picker);
            sKeys.put("layout/item_featured_header_0", hu.quarevo.mediaklikk.R.layout.item_featured_header);
            sKeys.put("layout/item_shows_header_0", hu.quarevo.mediaklikk.R.layout.item_shows_header);
            sKeys.put("layout/pager_article_0", hu.quarevo.mediaklikk.R.layout.pager_article);
            sKeys.put("layout/pager_podcast_0", hu.quarevo.mediaklikk.R.layout.pager_podcast);
            sKeys.put("layout/pager_program_0", hu.quarevo.mediaklikk.R.layout.pager_program);
            sKeys.put("layout/pager_video_0", hu.quarevo.mediaklikk.R.layout.pager_video);
            sKeys.put("layout/pager_video_main_0", hu.quarevo.mediaklikk.R.layout.pager_video_main);
        }
    }
}
