/*
 * Makes scheme-relative URLs absolute with the scheme of the last absolute http or https URL seen,
 * and https: before any has been seen.
 */
package com.jwplayer.provider;

public final class UrlSchemeResolver {

    private String scheme = "https:";

    public final String resolveUrl(String url) {
        if (url == null) {
            return null;
        }

        if (url.startsWith("//")) {
            return scheme + url;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            scheme = url.substring(0, url.indexOf("://") + 1);
        }

        return url;
    }
}
