/*
 * Lists a first default entry followed by every system font name, sorted ignoring case, and saves
 * the picked name to the captions preferences.
 */
package hu.quarevo.mediaklikk.dialog_setting_captions;

import hu.quarevo.mediaklikk.data.Preferences;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingCaptionsFontDialog extends SettingCaptionsDialog {
    @Override
    protected String getSelectedItem() {
        return Preferences.get(getContext()).getCaptionsPreferences().getFont();
    }

    @Override
    protected void setSelectedItem(String font) {
        Preferences.get(getContext()).getCaptionsPreferences()
                .setFont(font)
                .save();
    }

    public SettingCaptionsFontDialog() {
        this(null);
    }

    public SettingCaptionsFontDialog(String title) {
        super(title);

        // Its font is null, so this row keeps the layout's own typeface.
        this.items.add(new KeyValues("", "Alapértelmezett", null, 0));

        Map systemFontslist = Utils.getSystemFontMap();

        List<String> systemFontKeys = new ArrayList(systemFontslist.keySet());
        // Case-insensitive order puts "b" before "C", where a plain compareTo would put "C" first.
        systemFontKeys.sort((String key1, String key2) -> key1.compareToIgnoreCase(key2));
        systemFontKeys.forEach((fontName) -> {
            // Key, label and font are all the font name, so each row is drawn in the font it
            // offers.
            this.items.add(new KeyValues(fontName, fontName, fontName, 0));

        });
    }
}
