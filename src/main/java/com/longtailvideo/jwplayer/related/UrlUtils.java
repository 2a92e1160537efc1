/*
 * Treats a URL as XML when the text from its last dot onward contains ".xml". For example,
 * "feed.xml?x=1" matches, while "feed.json" and any URL without a dot do not.
 */
package com.longtailvideo.jwplayer.related;

public final class UrlUtils {
   public static boolean isXmlUrl(String url) {
      String extension = null;
      if (url.contains(".")) {
         extension = url.substring(url.lastIndexOf("."));
      }

      return url.contains(".") && extension.contains(".xml");
   }
}
