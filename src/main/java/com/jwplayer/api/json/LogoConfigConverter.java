/*
 * Provides static helpers that convert a LogoConfig to JSON and back. Both helpers map null to
 * null and use the same five keys, so a logo survives a round trip.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.LogoConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoConfigConverter {
    public static JSONObject toJson(LogoConfig logoConfig) {
        if (logoConfig == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("imageFile", logoConfig.getImageFile());
            // putOpt skips null values, so an unset margin, position or web link is left out.
            jSONObject.putOpt("fades", logoConfig.isFades());
            jSONObject.putOpt("margin", logoConfig.getMargin());
            jSONObject.putOpt("position", logoConfig.getPosition());
            jSONObject.putOpt("webLink", logoConfig.getWebLink());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static LogoConfig fromJson(JSONObject jSONObject) throws JSONException {
        String position = null;
        if (jSONObject == null) {
            return null;
        }
        // imageFile is the only required key; if it is missing, getString throws JSONException.
        String imageFile = jSONObject.getString("imageFile");
        // fades defaults to false when it is absent; margin, position and webLink default to null.
        boolean fades = jSONObject.has("fades") && jSONObject.getBoolean("fades");
        Integer margin = jSONObject.has("margin") ? Integer.valueOf(jSONObject.getInt("margin")) : null;
        if (jSONObject.has("position")) {
            position = jSONObject.getString("position");
        }
        return new LogoConfig.Builder().imageFile(imageFile).fades(fades).margin(margin).position(position).webLink(jSONObject.has("webLink") ? jSONObject.getString("webLink") : null).build();
    }
}
