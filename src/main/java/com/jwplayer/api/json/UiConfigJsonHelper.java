/*
 * Converts UiConfig to and from a flat JSON object of seventeen booleans, one per UI group. toJson
 * writes every flag. parseUiConfig reads the same keys, collects them into a UiGroup-to-Boolean
 * map, and then asks the builder to show each group whose flag is true. The Object overloads only
 * cast and delegate.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.UiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json adapter for UiConfig.
 */
public class UiConfigJsonHelper {

    public Object parseJson(String source) throws JSONException {
        return parseUiConfig(source);
    }

    public Object parseJson(JSONObject source) throws JSONException {
        return parseUiConfig(source);
    }

    public JSONObject toJson(Object uiConfig) {
        return toJson((UiConfig) uiConfig);
    }

    public JSONObject toJson(UiConfig uiConfig) {
        // The config must be non-null. put is used rather than putOpt, so all seventeen keys are
        // always present in the output, whether true or false.
        JSONObject obj = new JSONObject();
        try {
            // Several keys do not match their group names: "hasChapters" pairs with CHAPTERS
            // through isChapterMenuDisplayed, "hasAds" with ADS_CONTROL, "hasMenu" with
            // SETTINGS_MENU, and "hasPlaybackRatesSubMenu" with SETTINGS_PLAYBACK_SUBMENU. A key
            // changed here must also change in parseUiConfig.
            obj.put("hasOverlay", uiConfig.isOverlayDisplayed());
            obj.put("hasControlbar", uiConfig.isControlbarDisplayed());
            obj.put("hasCenterControls", uiConfig.isCenterControlsDisplayed());
            obj.put("hasNextUp", uiConfig.isNextUpDisplayed());
            obj.put("hasSideSeek", uiConfig.isSideSeekDisplayed());
            obj.put("hasLogoView", uiConfig.isLogoViewDisplayed());
            obj.put("hasError", uiConfig.isErrorDisplayed());
            obj.put("hasPlaylist", uiConfig.isPlaylistDisplayed());
            obj.put("hasQualitySubMenu", uiConfig.isQualitySubMenuDisplayed());
            obj.put("hasCaptionsSubMenu", uiConfig.isCaptionSubMenuDisplayed());
            obj.put("hasPlaybackRatesSubMenu", uiConfig.isPlaybackRatesSubMenuDisplayed());
            obj.put("hasAudiotracksSubMenu", uiConfig.isAudiotracksSubMenuDisplayed());
            obj.put("hasMenu", uiConfig.isMenuDisplayed());
            obj.put("hasPlayerControlsContainer", uiConfig.isPlayerControlsContainerDisplayed());
            obj.put("hasCastingMenu", uiConfig.isCastingMenuDisplayed());
            obj.put("hasChapters", uiConfig.isChapterMenuDisplayed());
            obj.put("hasAds", uiConfig.isAdsControlsDisplayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public UiConfig parseUiConfig(String source) throws JSONException {
        // Malformed text makes the JSONObject constructor throw JSONException before any flag is
        // read.
        return parseUiConfig(new JSONObject(source));
    }

    public UiConfig parseUiConfig(JSONObject source) throws JSONException {
        // Every flag defaults to false, so a key missing from the input means its group is never
        // passed to show. An empty object {} reaches build with no show calls at all.
        final boolean hasOverlay = source.optBoolean("hasOverlay", false);
        final boolean hasControlbar = source.optBoolean("hasControlbar", false);
        final boolean hasCenterControls = source.optBoolean("hasCenterControls", false);
        final boolean hasNextUp = source.optBoolean("hasNextUp", false);
        final boolean hasSideSeek = source.optBoolean("hasSideSeek", false);
        final boolean hasLogoView = source.optBoolean("hasLogoView", false);
        final boolean hasError = source.optBoolean("hasError", false);
        final boolean hasPlaylist = source.optBoolean("hasPlaylist", false);
        final boolean hasQualitySubMenu = source.optBoolean("hasQualitySubMenu", false);
        final boolean hasCaptionsSubMenu = source.optBoolean("hasCaptionsSubMenu", false);
        final boolean hasPlaybackRatesSubMenu = source.optBoolean("hasPlaybackRatesSubMenu", false);
        final boolean hasAudiotracksSubMenu = source.optBoolean("hasAudiotracksSubMenu", false);
        final boolean hasMenu = source.optBoolean("hasMenu", false);
        final boolean hasPlayerControlsContainer = source.optBoolean("hasPlayerControlsContainer", false);
        final boolean hasCastingMenu = source.optBoolean("hasCastingMenu", false);
        final boolean hasChapters = source.optBoolean("hasChapters", false);
        final boolean hasAds = source.optBoolean("hasAds", false);

        // The map links each parsed flag to its UiGroup. A new group needs an entry here and a key
        // in toJson, or parsing will never pass it to show.
        Map<UiGroup,Boolean> map = new HashMap<>();
        map.put(UiGroup.PLAYER_CONTROLS_CONTAINER, Boolean.valueOf(hasPlayerControlsContainer));
        map.put(UiGroup.OVERLAY, Boolean.valueOf(hasOverlay));
        map.put(UiGroup.CONTROLBAR, Boolean.valueOf(hasControlbar));
        map.put(UiGroup.CENTER_CONTROLS, Boolean.valueOf(hasCenterControls));
        map.put(UiGroup.NEXT_UP, Boolean.valueOf(hasNextUp));
        map.put(UiGroup.SIDE_SEEK, Boolean.valueOf(hasSideSeek));
        map.put(UiGroup.LOGO_VIEW, Boolean.valueOf(hasLogoView));
        map.put(UiGroup.ERROR, Boolean.valueOf(hasError));
        map.put(UiGroup.PLAYLIST, Boolean.valueOf(hasPlaylist));
        map.put(UiGroup.SETTINGS_QUALITY_SUBMENU, Boolean.valueOf(hasQualitySubMenu));
        map.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, Boolean.valueOf(hasCaptionsSubMenu));
        map.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, Boolean.valueOf(hasPlaybackRatesSubMenu));
        map.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, Boolean.valueOf(hasAudiotracksSubMenu));
        map.put(UiGroup.SETTINGS_MENU, Boolean.valueOf(hasMenu));
        map.put(UiGroup.CASTING_MENU, Boolean.valueOf(hasCastingMenu));
        map.put(UiGroup.CHAPTERS, Boolean.valueOf(hasChapters));
        map.put(UiGroup.ADS_CONTROL, Boolean.valueOf(hasAds));

        UiConfig.Builder builder = new UiConfig.Builder();
        // HashMap iteration order is unspecified, so show is called in no fixed order. For
        // example, {"hasControlbar":true,"hasMenu":true} gives exactly two calls, show(CONTROLBAR)
        // and show(SETTINGS_MENU).
        for (UiGroup group : map.keySet()) {
            if (map.get(group).booleanValue()) {
                // Groups whose flag is false are skipped rather than hidden explicitly, so their
                // final state is whatever the builder holds when no show call names them.
                builder.show(group);
            }
        }

        return builder.build();
    }
}
