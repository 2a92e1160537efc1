/*
 * Orders cue markers by begin time parsed as a float, so "1.5" sorts before "10" even though
 * string order would put it after.
 */
package com.longtailvideo.jwplayer.util;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.Comparator;

public final class CueMarkerComparator
  implements Comparator
{
  @Override
  public final int compare(Object o1, Object o2)
  {
    CueMarker first = (CueMarker) o1;
    CueMarker second = (CueMarker) o2;
    // parseFloat throws NumberFormatException when a begin value is not numeric, so every marker
    // being sorted needs a parsable begin.
    int result = Float.compare(Float.parseFloat(first.getBegin()), Float.parseFloat(second.getBegin()));
    // On equal start times, ad markers sort after the others
    return result == 0 ? Boolean.compare("ads".equals(first.getCueType()), "ads".equals(second.getCueType())) : result;
  }
}
