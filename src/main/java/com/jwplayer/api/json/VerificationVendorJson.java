/*
 * Builds a VerificationVendor from a nested JSON object, returning null when the input is null or
 * any required part is missing.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.ads.VerificationVendor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json adapter for VerificationVendor.
 */
public final class VerificationVendorJson {

    public static VerificationVendor parseVerificationVendor(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        VerificationVendor verificationVendor = null;
        String vendor;
        String verificationParameters;
        String jsUrl;
        List<String> notExecutedUrls = new ArrayList<>();
        // The required paths are "vendor", "verificationParameters",
        // "trackers.verificationNotExecuted" and "javaScriptResource.url". Any JSONException from
        // them lands in the catch and yields null instead of being thrown.
        try {
            vendor = jsonObject.getString("vendor");
            verificationParameters = jsonObject.getString("verificationParameters");
            JSONObject jsObject = jsonObject.getJSONObject("trackers");
            JSONArray notExecutedArray = jsObject.getJSONArray("verificationNotExecuted");
            for (int index = 0; index < notExecutedArray.length(); index++) {
                // Each entry must be a JSON string for the cast to succeed, and the URLs keep
                // their array order.
                notExecutedUrls.add((String) notExecutedArray.get(index));
            }
            jsObject = jsonObject.getJSONObject("javaScriptResource");
            jsUrl = jsObject.getString("url");
        } catch (JSONException e) {
            return verificationVendor;
        }
        // The URL list is empty when verificationNotExecuted is an empty array.
        verificationVendor = new VerificationVendor(vendor, jsUrl, notExecutedUrls, verificationParameters);
        return verificationVendor;
    }
}
