/*
 * Builds the settings screen: a toggle for the "traffic" flag kept in the activity's shared
 * preferences, three entries that open the caption text size, font and colour dialogs, and a line
 * with the app's version name. The toggle's state is read from preferences each time the view is
 * created and written back on every click.
 */
package hu.quarevo.mediaklikk.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hu.quarevo.mediaklikk.MainActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.dialog_setting_captions.SettingCaptionsColorDialog;
import hu.quarevo.mediaklikk.dialog_setting_captions.SettingCaptionsFontDialog;
import hu.quarevo.mediaklikk.dialog_setting_captions.SettingCaptionsTextSizeDialog;

public class SettingsFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);

        View trafficCheck = v.findViewById(R.id.settings_traffic);
        // The view's selected state acts as the checkbox value. It is flipped first, then that new
        // value is written under "traffic" in the preferences file named after MainActivity's
        // simple name, and commit() writes it synchronously.
        trafficCheck.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            SharedPreferences.Editor prefs = getActivity().getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE).edit();
            prefs.putBoolean("traffic", view.isSelected());
            prefs.commit();
        });

        // Restores the saved flag, which is false when it was never stored.
        trafficCheck.setSelected(getActivity().getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE).getBoolean("traffic", false));

        ((TextView) v.findViewById(R.id.tv_settings_textsize)).setOnClickListener(view -> {
            // Each dialog gets its localized title and is shown on the hosting activity.
            new SettingCaptionsTextSizeDialog(getString(R.string.settings_captions_textsize)).show(getActivity());
        });

        ((TextView) v.findViewById(R.id.tv_settings_font)).setOnClickListener(view -> {
            new SettingCaptionsFontDialog(getString(R.string.settings_captions_font)).show(getActivity());
        });

        ((TextView) v.findViewById(R.id.tv_settings_color)).setOnClickListener(view -> {
            new SettingCaptionsColorDialog(getString(R.string.settings_captions_color)).show(getActivity());
        });

        TextView versionView = (TextView) v.findViewById(R.id.settings_version);
        try {
            // Flag 0 asks for no extra package data, and only versionName is used, formatted into
            // the settings_version string. Any exception leaves the version text as laid out.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionView.setText(String.format(getString(R.string.settings_version), pInfo.versionName));
        } catch (Exception ex) {}

        return v;
    }
}
