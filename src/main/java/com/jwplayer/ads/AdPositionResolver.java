/*
 * Maps an ad break's offset string to an AdPosition. A null or empty offset gives UNKNOWN, exactly
 * "pre" gives PRE and exactly "post" gives POST. Anything else, such as "10" or "PRE" (the match
 * is case-sensitive), gives MID.
 */
package com.jwplayer.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdPosition;

public final class AdPositionResolver {

  public static AdPosition resolvePosition(final AdBreak adBreak) {

    if (adBreak.getOffset() == null || adBreak.getOffset().isEmpty()) {
      return AdPosition.UNKNOWN;
    } else if (adBreak.getOffset().equals("pre")) {
      return AdPosition.PRE;
    } else if (adBreak.getOffset().equals("post")) {
      return AdPosition.POST;
    }

    return AdPosition.MID;
  }
}
