/*
 * Offers seven caption text scales, keyed by decimal strings and labelled as percentages, and
 * reads and saves the choice through the captions preferences.
 */
package hu.quarevo.mediaklikk.dialog_setting_captions;

import hu.quarevo.mediaklikk.data.Preferences;

public class SettingCaptionsTextSizeDialog extends SettingCaptionsDialog {
    @Override
    protected String getSelectedItem() {
        return Preferences.get(getContext()).getCaptionsPreferences().getTextSize();
    }

    @Override
    protected void setSelectedItem(String textSize) {
        Preferences.get(getContext()).getCaptionsPreferences()
                .setTextSize(textSize)
                .save();
    }

    public SettingCaptionsTextSizeDialog() {
        this(null);
    }

    public SettingCaptionsTextSizeDialog(String title) {
        super(title);

        // The key is stored as text and matched exactly, so "1.25" shows as "125%" and a stored
        // "1" would mark no row. A color of 0 gives each row the text layout.
        this.items.add(new KeyValues("2.0", "200%", null, 0));
        this.items.add(new KeyValues("1.75", "175%", null, 0));
        this.items.add(new KeyValues("1.5", "150%", null, 0));
        this.items.add(new KeyValues("1.25", "125%", null, 0));
        this.items.add(new KeyValues("1.0", "100%", null, 0));
        this.items.add(new KeyValues("0.75", "75%", null, 0));
        this.items.add(new KeyValues("0.5", "50%", null, 0));
    }
}
