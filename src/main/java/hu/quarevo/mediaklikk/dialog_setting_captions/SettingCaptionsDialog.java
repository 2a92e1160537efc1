/*
 * Base for the caption setting pickers: subclass constructors fill items, and subclasses read and
 * store the current choice through getSelectedItem and setSelectedItem. onCreateView inflates the
 * dialog layout, and onViewCreated dims the background, shows the title kept in the arguments and
 * attaches a list adapter marked with the current selection. A row click saves that row's key and
 * closes the dialog.
 */
package hu.quarevo.mediaklikk.dialog_setting_captions;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.quarevo.mediaklikk.R;

import java.util.ArrayList;

public abstract class SettingCaptionsDialog extends DialogFragment<SettingCaptionsDialog.SettingsCaptionDialogVM> {
    private View dialogRoot;
    private TextView tvTitle;
    private RecyclerView rvSettings;
    private ImageView ivClose;

    String title;
    /**
     * Filled by subclass constructors after super(title) returns, and rebuilt each time a dialog
     * object is constructed.
     */
    ArrayList<KeyValues> items = new ArrayList<>();

    public SettingCaptionsDialog(String title){
        this.title = title;
        // Kept in the arguments, so the fragment manager can make the dialog again after a restart
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_setting_captions, null);
        dialogRoot = contentView.findViewById(R.id.dialog_root);
        tvTitle = contentView.findViewById(R.id.tv_title);
        rvSettings = contentView.findViewById(R.id.rv_settings);
        ivClose = contentView.findViewById(R.id.iv_close);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An alpha of 128 out of 255 gives black at about half opacity behind the dialog.
        int color = ColorUtils.setAlphaComponent(Color.BLACK, 128);
        dialogRoot.setBackgroundDrawable(new ColorDrawable(color));

        // Read from the arguments rather than the field, because a dialog recreated through the
        // no-argument constructor starts with a null title field.
        title = requireArguments().getString("title");
        tvTitle.setText(title);

        rvSettings.setLayoutManager(new LinearLayoutManager(requireContext()));

        ivClose.setOnClickListener(v -> dismiss());

        // The selection is read once here; the list is not refreshed later because a pick also
        // closes the dialog.
        rvSettings.setAdapter(new SettingCaptionsListAdapter(items, getSelectedItem(), this::itemClickListener));
    }

    /**
     * Saves first, while the fragment still has a context for Preferences.get, then removes the
     * dialog.
     */
    private void itemClickListener(String selectedItem){
        setSelectedItem(selectedItem);
        dismiss();
    }

    protected abstract String getSelectedItem();
    protected abstract void setSelectedItem(String item);

    /**
     * Only fixes the type parameter of DialogFragment and holds no state.
     */
    public abstract static class SettingsCaptionDialogVM extends ViewModel{

        public SettingsCaptionDialogVM(){
            super();
        }
    }

    /**
     * An inner class, so instances need an enclosing dialog, which subclasses provide by creating
     * them in their constructors. A null font leaves the row's typeface alone, and a color of 0
     * selects the text-only row layout.
     */
    public class KeyValues{
        public String key;
        public String value;
        public String font;
        public int color;

        public KeyValues(String key, String value, String font, int color){
            this.key = key;
            this.value = value;
            this.font = font;
            this.color = color;
        }
    }
}
