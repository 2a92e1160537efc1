/*
 * Parses HLS media playlist tag lines into in-playlist timed metadata events. parseTags walks the
 * tags once, keeping a running time in seconds that each #EXTINF duration advances. Every
 * #EXT-X-DATERANGE and #EXT-X-PROGRAM-DATE-TIME tag becomes an event that starts at that running
 * time and ends where findEndTime puts it. Dates are read by parseDate, which tries several ISO
 * 8601 layouts in UTC.
 */
package com.longtailvideo.jwplayer.media.metadata.hls;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MetadataTagParser {
  private static final Pattern EXTINF_PATTERN = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
  private static final Pattern DATERANGE_PATTERN = Pattern.compile("#EXT-X-DATERANGE:(.+)");
  private static final Pattern PROGRAM_DATE_TIME_PATTERN = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
  private static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
  private static String fractionalSecondsRegex = "[.,]([\\d]{3})[\\d]*";
  private static String zSuffixRegex = "Z$";
  private static String utcOffsetReplacement = "+0000";
  private static String timezoneOffsetRegex = "([-+][\\d]{2}):([\\d]{2})";

  /**
   * Events before the first #EXTINF start at programOffset. For example, with an offset of 0, the
   * tags #EXTINF:6.0, #EXT-X-DATERANGE, #EXTINF:4.0 give the date range a start of 6.0 and an end
   * of 10.0.
   */
  public static List<InPlaylistTimedMetadataEvent> parseTags(List<String> tags, JWPlayer jwPlayer, double programOffset) {
    List events = new ArrayList<>();

    for (int i = 0; i < tags.size(); i++) {
      String tag = tags.get(i);
      if (tag.startsWith("#EXTINF")) {
        Matcher extInfMatcher = EXTINF_PATTERN.matcher(tag);
        // An #EXTINF whose duration does not match the pattern adds nothing to the running time.
        programOffset += (extInfMatcher.find()) ? Double.parseDouble(extInfMatcher.group(1)) : 0.0D;
      }
      if (tag.startsWith("#EXT-X-DATERANGE")) {
        events.add(createDateRangeEvent(tag, tags, i, programOffset, jwPlayer));
      }
      if (tag.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
        // The current time is the fallback when the tag has no value or no layout parses it.
        Date programDateTime = new Date();
        Matcher pdtMatcher = PROGRAM_DATE_TIME_PATTERN.matcher(tag);
        if (pdtMatcher.find()) {
          Date parsedDate = parseDate(pdtMatcher.group(1));
          if (parsedDate != null) {
            programDateTime = parsedDate;
          }
        }
        events.add(new ProgramDateTimeEvent(jwPlayer, tag, programOffset, findEndTime(tags, i, programOffset), programDateTime));
      }
    }
    return events;
  }

  private static DateRangeEvent createDateRangeEvent(String tag, List<String> tags, int indexOfTag, double programOffset, JWPlayer jwPlayer) {
    // Defaults are an empty id, a null start date, and a duration of -1 when
    // PLANNED-DURATION is absent.
    String id = "";
    Date startDate = null;
    double duration = -1.0D;
    Map<String, String> attributes = new HashMap<>();

    Matcher matcher = DATERANGE_PATTERN.matcher(tag);
    if (matcher.find()) {
      // Split on commas and equals signs that lie outside quoted values
      String[] contents = matcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
      for (String c : contents) {
        // Only surrounding quotes are stripped, so ID="ad1" gives key ID and value ad1. An
        // attribute without an equals sign gets an empty value.
        String[] parts = c.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
        String key = parts[0];
        String value = (parts.length > 1) ? parts[1].replaceAll("^\"", "").replaceAll("\"$", "") : "";

        // A repeated key overwrites the earlier value, and the last ID wins.
        attributes.put(key, value);

        if (key.equals("ID")) {
          id = value;
        }
        if (key.equals("START-DATE")) {
          // An unparseable START-DATE leaves startDate null, which TimedMetadataScheduler treats
          // as absent.
          startDate = parseDate(value);
        }
        if (key.equals("PLANNED-DURATION")) {
          // PLANNED-DURATION is read as seconds in double form, such as 30.5.
          duration = Double.parseDouble(value);
        }
      }
    }
    DateRangeEvent event = new DateRangeEvent(jwPlayer, attributes, tag, programOffset, findEndTime(tags, indexOfTag, programOffset), id, startDate, duration);

    return event;
  }

  // End time is the start plus the duration of the next #EXTINF segment, or one second if none follows
  private static double findEndTime(List<String> tags, int indexOfTag, double startTime)
  {
    double endTime = startTime + 1.0D;
    // The scan starts at the tag itself and stops at the first #EXTINF after it; an unmatched
    // duration gives an end equal to the start.
    for (int i = indexOfTag; i < tags.size(); i++) {
      String tag = tags.get(i);
      if (tag.startsWith("#EXTINF")) {
        Matcher extInfMatcher = EXTINF_PATTERN.matcher(tag);
        endTime = startTime + ((extInfMatcher.find()) ? Double.parseDouble(extInfMatcher.group(1)) : 0.0D);
        break;
      }
    }
    return endTime;
  }

  private static Date parseDate(String dateContent) {
    Date result = null;

    // Trim fractional seconds to milliseconds so the formats below can parse them
    String fhls = dateContent.replaceAll(fractionalSecondsRegex, ".$1");

    // For example, a seconds part written as 00,123456Z becomes 00.123Z before parsing.
    List<DateFormat> dateFormats = new ArrayList<DateFormat>();
    dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
    dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
    dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    dateFormats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));

    // The first layout that parses wins; if none parses, null is returned. Z accepts offsets like
    // +0000, X accepts Z or +01, XXX accepts +01:00, and the last layout reads dates without a
    // zone as UTC.
    for (DateFormat formatter : dateFormats) {
      formatter.setTimeZone(UTC_TIME_ZONE);

      try {
        result = formatter.parse(fhls);
        break;
      } catch (ParseException e) {
        continue;
      }
    }
    return result;
  }
}
