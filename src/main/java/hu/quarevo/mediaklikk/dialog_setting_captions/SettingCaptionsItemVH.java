/*
 * Holds one row of a settings list. attach stores the entry and fills in the title, the selected
 * state, an optional typeface and an optional colour swatch. A click on the row reports the stored
 * entry's key to the listener.
 */
package hu.quarevo.mediaklikk.dialog_setting_captions;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.utils.CircleBorderDrawable;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.Map;

public class SettingCaptionsItemVH extends RecyclerView.ViewHolder {
    TextView tvTitle;
    ImageView ivColor;
    SettingCaptionsDialog.KeyValues value;


    public SettingCaptionsItemVH(@NonNull View itemView, Listener listener) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivColor = itemView.findViewById(R.id.iv_color);
        // The entry is read at click time, so the holder reports whatever entry was last attached,
        // which keeps it correct after recycling.
        itemView.setOnClickListener((v) -> {
            listener.itemSelected(value.key);
        });
    }

    public void attach(SettingCaptionsDialog.KeyValues value, boolean isSelected) {
        this.value = value;
        tvTitle.setText(value.value);
        // Toggles the view's selected state, which selector drawables and colour lists in the row
        // react to.
        tvTitle.setSelected(isSelected);

        if (value.font != null) {
            Map fontMap = Utils.getSystemFontMap();
            // The font name is looked up in the same system font map that
            // SettingCaptionsFontDialog built its entries from.
            Typeface typeface = (Typeface) fontMap.get(value.font);
            tvTitle.setTypeface(typeface);
        }

        // Null when the inflated row layout has no iv_color view.
        if (ivColor != null) {
            // Border contrasts with white and black swatches; other colours get none
            int borderColor = value.color != Color.WHITE ? (value.color == Color.BLACK ? Color.WHITE : Color.TRANSPARENT) : Color.BLACK;
            Drawable circule = new CircleBorderDrawable(value.color, borderColor);
            ivColor.setImageDrawable(circule);
        }
    }

    /**
     * Implemented through the adapter by SettingCaptionsDialog's itemClickListener.
     */
    interface Listener {
        void itemSelected(String selectedKey);
    }
}
