/*
 * Offers eight fixed caption colours, reading the current choice from the captions preferences and
 * saving the picked key back there.
 */
package hu.quarevo.mediaklikk.dialog_setting_captions;

import android.graphics.Color;

import hu.quarevo.mediaklikk.data.Preferences;

public class SettingCaptionsColorDialog extends SettingCaptionsDialog {
    @Override
    protected String getSelectedItem() {
        return Preferences.get(getContext()).getCaptionsPreferences().getColor();
    }

    @Override
    protected void setSelectedItem(String color) {
        Preferences.get(getContext()).getCaptionsPreferences()
                .setColor(color)
                .save();
    }

    /**
     * The fragment manager recreates fragments through a public no-argument constructor.
     */
    public SettingCaptionsColorDialog() {
        this(null);
    }

    public SettingCaptionsColorDialog(String title) {
        super(title);

        // The key is what gets stored and matched against getSelectedItem, and the value is the
        // shown label. Every colour here is non-zero, including Color.BLACK, which is 0xFF000000,
        // so each row gets the swatch layout.
        this.items.add(new KeyValues("white", "fehér", null, Color.WHITE));
        this.items.add(new KeyValues("black", "fekete", null, Color.BLACK));
        this.items.add(new KeyValues("red", "piros", null, Color.RED));
        this.items.add(new KeyValues("green", "zöld", null, Color.GREEN));
        this.items.add(new KeyValues("blue", "kék", null, Color.BLUE));
        this.items.add(new KeyValues("yellow", "sárga", null, Color.YELLOW));
        this.items.add(new KeyValues("magenta", "magenta", null, Color.MAGENTA));
        this.items.add(new KeyValues("cyan", "cián", null, Color.CYAN));
    }
}
