/*
 * Binds a list of KeyValues to rows, marking the row whose key equals the stored selection and
 * choosing a text or swatch layout per entry. While attached it sizes the RecyclerView to fit up
 * to ten rows, setting the height at once and again whenever ScreenOrientation reports a change.
 */
package hu.quarevo.mediaklikk.dialog_setting_captions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.utils.ScreenOrientation;
import hu.quarevo.mediaklikk.utils.ViewUtils;

import java.util.List;

public class SettingCaptionsListAdapter extends RecyclerView.Adapter<SettingCaptionsItemVH> implements ScreenOrientation.Listener {
    /**
     * Set only between attach and detach, so updateRecyclerViewHeight does nothing while it is
     * null.
     */
    private RecyclerView recyclerView;
    private List<SettingCaptionsDialog.KeyValues> items;
    private String selectedItem;
    private final SettingCaptionsItemVH.Listener listener;

    public SettingCaptionsListAdapter(List<SettingCaptionsDialog.KeyValues> items, String selectedItem, SettingCaptionsItemVH.Listener listener) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SettingCaptionsItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for text rows and 1 for colour swatch rows.
        int resId = viewType == 0 ? R.layout.item_setting_captions_dialog : R.layout.item_setting_captions_color_dialog;
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        // Every holder gets the same listener, so any row click goes straight to the dialog.
        return new SettingCaptionsItemVH(view, this.listener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Sets the height right away with the current orientation, since the listener only fires
        // on later changes.
        updateRecyclerViewHeight(ScreenOrientation.get(recyclerView.getContext()));
        ScreenOrientation.addListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onOrientationChanged(ScreenOrientation orientation) {
        updateRecyclerViewHeight(orientation);
    }

    private void updateRecyclerViewHeight(ScreenOrientation orientation) {
        if (recyclerView != null) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();

            float itemHeight = ViewUtils.dimen(recyclerView.getContext(), R.dimen.dialog_setting_captions_item_height);
            int maxItemCount = 10;

            // Shows at most maxItemCount rows without scrolling
            float height = itemHeight * Math.min(maxItemCount, items.size());

            // For the eight colours the height is 8 × itemHeight. A font list of thirty entries is
            // capped at 10 × itemHeight, and the rest scrolls. The cast drops any fraction of a
            // pixel.
            params.height = (int) height;
            recyclerView.setLayoutParams(params);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SettingCaptionsItemVH holder, int position) {
        // The match is exact and case-sensitive, and a null selection leaves every row unmarked.
        boolean isSelected = selectedItem != null && items.get(position).key.contentEquals(selectedItem);
        holder.attach(items.get(position), isSelected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a color of exactly 0 gives the text layout. Opaque black is 0xFF000000, so it still
        // gets a swatch.
        return items.get(position).color == 0 ? 0 : 1;
    }
}
