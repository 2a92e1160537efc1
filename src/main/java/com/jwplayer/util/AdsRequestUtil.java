/*
 * Appends the app's key-value pairs to an IMA ad request's tag URL as a single cust_params query
 * parameter. It does nothing when there are no pairs or no tag URL.
 */
package com.jwplayer.util;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.Map;

/**
 * Ad request helpers.
 */
public final class AdsRequestUtil {
    /**
     * Adds the custom parameters to the request's ad tag as its cust_params query parameter.
     */
    public static void addCustomParams(AdsRequest request, Map<String, String> customParams) {
        if (customParams == null || customParams.isEmpty() || request.getAdTagUrl() == null) {
            return;
        }
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> param : customParams.entrySet()) {
            if (params.length() > 0) {
                params.append('&');
            }
            // Each key and value is encoded separately, so an & or = inside them cannot split a
            // pair. Pairs join in the map's iteration order, so {a:1, b:2} gives a=1&b=2.
            // appendQueryParameter then encodes that whole string once more.
            params.append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue()));
        }
        request.setAdTagUrl(Uri.parse(request.getAdTagUrl()).buildUpon()
                .appendQueryParameter("cust_params", params.toString()).build().toString());
    }
}
