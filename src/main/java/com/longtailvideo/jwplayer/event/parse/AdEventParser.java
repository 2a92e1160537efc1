/*
 * Turns the JSON payload of an advertising callback into the matching typed ad event, with one
 * switch case per AdvertisingEventType constant. Keys read with get* are mandatory and throw
 * JSONException when missing. Keys read with opt* fall back to the default given, so which keys
 * are required differs per event type. Impression and meta payloads are large and go to private
 * helpers, and parseAdSchedule and parseStringArray support the meta path. Every event is stamped
 * with the inherited player, so setPlayer must have run before parseEvent.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.api.json.AdCompanionJson;
import com.jwplayer.api.json.AdScheduleJson;
import com.jwplayer.api.json.EmptyHolder;
import com.jwplayer.api.json.VerificationVendorJson;
import com.jwplayer.api.json.VmapAdBreakJson;
import com.jwplayer.api.json.VmapInfoJson;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakIgnoredEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdLoadedEvent;
import com.jwplayer.pub.api.events.AdLoadedXmlEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdScheduleFromEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.AdWarningEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import com.jwplayer.pub.api.media.ads.VmapInfo;
import com.jwplayer.pub.api.media.playlists.MediaFile;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.util.AdJsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventParser extends EventConverter<AdvertisingEventType>
{
  /**
   * Shared across all calls; parseImpression uses it to turn the optional "vmap" object into
   * VmapInfo.
   */
  private static final VmapInfoJson vmapInfoParser = new VmapInfoJson();
  /**
   * Converts the mandatory "adbreaks" array of AD_SCHEDULE into the VmapAdBreak list.
   */
  private static final VmapAdBreakJson adBreakListParser = new VmapAdBreakJson();
  /**
   * Handed to AdViewableImpressionEvent together with the raw "adschedule" object, so that event
   * receives the parser rather than an already parsed schedule.
   */
  private static final AdScheduleJson adScheduleParser = new AdScheduleJson();
  private static final AdCompanionJson adCompanionParser = new AdCompanionJson();
  private static final EmptyHolder adComplianceParser = new EmptyHolder();

  @Override
  public final Event parseEvent(AdvertisingEventType event, JSONObject jo) throws JSONException {
    switch (event) {
      // The three ad-break events have the same shape: position and client are both parsed by
      // AdJsonParser from the top level of the payload.
      case AD_BREAK_START:
        AdPosition startPosition = AdJsonParser.parsePosition(jo);
        AdClient startClient = AdJsonParser.parseClient(jo);
        return new AdBreakStartEvent(getPlayer(), startPosition, startClient);

      case AD_BREAK_END:
        AdPosition endPosition = AdJsonParser.parsePosition(jo);
        AdClient endClient = AdJsonParser.parseClient(jo);
        return new AdBreakEndEvent(getPlayer(), endPosition, endClient);

      case AD_BREAK_IGNORED:
        AdPosition ignoredPosition = AdJsonParser.parsePosition(jo);
        AdClient ignoredClient = AdJsonParser.parseClient(jo);
        return new AdBreakIgnoredEvent(getPlayer(), ignoredPosition, ignoredClient);

      case AD_CLICK:
        AdClient client = AdJsonParser.parseClient(jo);
        // Tag and creativetype are mandatory for clicks, unlike AD_COMPLETE, which defaults both
        // to empty strings.
        String clickTag = jo.getString("tag");
        String clickCreativeType = jo.getString("creativetype");
        return new AdClickEvent(getPlayer(), client, clickTag, clickCreativeType);

      case AD_COMPANIONS:
        String companionsTag = jo.getString("tag");
        // A missing "companions" key throws, and each element must be an object; the list keeps
        // the array order.
        JSONArray companionsArray = jo.getJSONArray("companions");
        ArrayList<AdCompanion> companions = new ArrayList<>();
        for (int i = 0; i < companionsArray.length(); i++) {
          companions.add(AdCompanionJson.parseAdCompanion(companionsArray.getJSONObject(i)));
        }
        return new AdCompanionsEvent(getPlayer(), companionsTag, companions);

      case AD_COMPLETE:
        AdClient completeClient = AdJsonParser.parseClient(jo);
        // The empty-string defaults let a completion without tag or creative type still produce an
        // event.
        String completeTag = jo.optString("tag", "");
        String completeCreativeType = jo.optString("creativetype", "");
        return new AdCompleteEvent(getPlayer(), completeClient, completeTag, completeCreativeType);

      case AD_ERROR:
        // The tag falls back first to "vmap" and then to "unknown": {"vmap":"v.xml"} gives
        // "v.xml", and {} gives "unknown". Both codes default to -1 when absent.
        String tag = jo.optString("tag", jo.optString("vmap", "unknown"));
        String message = jo.optString("message", "unknown");
        int adErrorCode = jo.optInt("adErrorCode", -1);
        int errorCode = jo.optInt("code", -1);
        return new AdErrorEvent(getPlayer(), tag, message, adErrorCode, errorCode);

      case AD_WARNING:
        // Warnings take the tag only from "vmap", never from "tag", so {"tag":"a"} yields
        // "unknown".
        String tag1 = jo.optString("vmap", "unknown");
        String message1 = jo.optString("message", "unknown");
        int adErrorCode1 = jo.optInt("adErrorCode", -1);
        int errorCode1 = jo.optInt("code", -1);
        return new AdWarningEvent(getPlayer(), tag1, message1, adErrorCode1, errorCode1);

      case AD_IMPRESSION:
        return parseImpression(jo);

      case AD_META:
        return parseMeta(jo);

      case AD_PAUSE:
        String creativeType = jo.getString("creativetype");
        // State names are upper-cased with Locale.US so the enum lookup does not depend on the
        // device locale; "playing" becomes "PLAYING". A name with no matching PlayerState makes
        // valueOf throw IllegalArgumentException, which is not a JSONException.
        PlayerState newState = PlayerState.valueOf(jo.getString("newstate").toUpperCase(Locale.US));
        PlayerState oldState = PlayerState.valueOf(jo.getString("oldstate").toUpperCase(Locale.US));
        String pauseTag = jo.getString("tag");
        String pauseReason = jo.optString("pauseReason", "");
        // A missing pauseReason reaches fromString as an empty string.
        AdPauseReason adPauseReason = AdPauseReason.fromString(pauseReason);
        return new AdPauseEvent(getPlayer(), creativeType, newState, oldState, pauseTag, adPauseReason);

      case AD_PLAY:
        // These assignments reuse the variables declared in the AD_PAUSE case, because all cases
        // of a switch share one scope.
        creativeType = jo.getString("creativetype");
        newState = PlayerState.valueOf(jo.getString("newstate").toUpperCase(Locale.US));
        oldState = PlayerState.valueOf(jo.getString("oldstate").toUpperCase(Locale.US));
        String playTag = jo.getString("tag");
        String playReason = jo.optString("playReason", "");
        AdPlayReason adPlayReason = AdPlayReason.fromString(playReason);

        // The schedule is optional; without "adschedule" the event carries a null schedule.
        if (jo.has("adschedule")) {
          JSONObject adSchedule = jo.getJSONObject("adschedule");
          AdScheduleJson parser = new AdScheduleJson();
          return new AdPlayEvent(getPlayer(), creativeType, newState, oldState, playTag,
              parser.parseJson(adSchedule), adPlayReason);
        } else {
          return new AdPlayEvent(getPlayer(), creativeType, newState, oldState, playTag,
              null, adPlayReason);
        }

      case AD_REQUEST:
        AdPosition requestPosition = AdJsonParser.parsePosition(jo);
        AdClient requestClient = AdJsonParser.parseClient(jo);
        // Offset defaults to an empty string, but tag is mandatory and is read after client and
        // position.
        String requestOffset = jo.optString("offset", "");
        String requestTag = jo.getString("tag");
        return new AdRequestEvent(getPlayer(), requestPosition, requestClient, requestOffset, requestTag);

      case AD_SCHEDULE:
        String scheduleTag = jo.getString("tag");
        AdClient scheduleClient = AdJsonParser.parseClient(jo);
        // An absent "adbreaks" array throws before any event is built.
        JSONArray adBreaks = jo.getJSONArray("adbreaks");
        List<VmapAdBreak> breaks = adBreakListParser.listFromJson(adBreaks);
        return new AdScheduleEvent(getPlayer(), scheduleClient, breaks, scheduleTag);

      case AD_SKIPPED:
        AdClient skippedClient = AdJsonParser.parseClient(jo);
        // Creative type and tag are both mandatory for skips.
        String skippedCreativeType = jo.getString("creativetype");
        String skippedTag = jo.getString("tag");
        return new AdSkippedEvent(getPlayer(), skippedClient, skippedCreativeType, skippedTag);

      case AD_STARTED:
        // Both keys are mandatory, and no client or position is parsed for this event.
        String startedTag = jo.getString("tag");
        String startedCreativeType = jo.getString("creativetype");
        return new AdStartedEvent(getPlayer(), startedTag, startedCreativeType);

      case AD_TIME:
        AdClient timeClient = AdJsonParser.parseClient(jo);
        // Creative type may be null and sequence defaults to -1, while duration, position and tag
        // are mandatory.
        String timeCreativeType = jo.optString("creativetype", null);
        double duration = jo.getDouble("duration");
        double position = jo.getDouble("position");
        int sequence = jo.optInt("sequence", -1);
        String timeTag = jo.getString("tag");
        return new AdTimeEvent(getPlayer(), timeClient, timeCreativeType, duration, position, sequence, timeTag);

      case BEFORE_PLAY:
        // These two events carry only the player; jo is not read.
        return new BeforePlayEvent(getPlayer());

      case BEFORE_COMPLETE:
        return new BeforeCompleteEvent(getPlayer());

      case AD_VIEWABLE_IMPRESSION:
        // Nearly every field here is optional. The skip offset becomes 0 when absent, whereas
        // parseImpression leaves it null. Viewable defaults to 1, and witem and wcount default to
        // 0.
        JSONObject schedule = jo.has("adschedule") ? jo.getJSONObject("adschedule") : null;
        int viewableSkipoffset = jo.has("skipoffset") ? jo.getInt("skipoffset") : 0;
        String viewableImpressionId = jo.optString("id", null);
        String viewableImpressionTag = jo.optString("tag", null);
        AdClient viewableImpressionAdClient = AdJsonParser.parseClient(jo);
        AdPosition viewableImpressionAdPosition = AdJsonParser.parsePosition(jo);
        String viewableImpressionOffset = jo.optString("offset", null);
        int viewableImpressionItem = jo.optInt("witem", 0);
        int viewableImpressionCount = jo.optInt("wcount", 0);
        // Break and play ids stay null when absent.
        String adBreakId = jo.optString("adBreakId", null);
        String adPlayId = jo.optString("adPlayId", null);
        int viewable = jo.optInt("viewable", 1);
        String viewableImpressionCreativeType = jo.optString("creativetype", null);
        String viewableImpressionType = jo.optString("type", null);

        return new AdViewableImpressionEvent(getPlayer(),
            viewableSkipoffset, schedule, viewableImpressionId,
            viewableImpressionTag, viewableImpressionAdClient,
            viewableImpressionAdPosition, viewableImpressionOffset,
            viewableImpressionItem, viewableImpressionCount,
            adBreakId, adPlayId, viewable,
            viewableImpressionCreativeType, viewableImpressionType,
            adScheduleParser);

      case AD_LOADED_XML:
        AdClient loadedAdClient = AdJsonParser.parseClient(jo);
        String loadedEventTag = jo.getString("tag");
        String loadedEventType = jo.optString("type", null);
        // The XML defaults to an empty string and type may be null, while tag is mandatory.
        String loadedEventXml = jo.optString("xml", "");

        return new AdLoadedXmlEvent(getPlayer(), loadedAdClient,
                loadedEventTag, loadedEventType, loadedEventXml);

      case AD_LOADED:
        AdClient client1 = AdJsonParser.parseClient(jo);
        String adBreakId1 = jo.optString("adBreakId", null);
        String adPlayId1 = jo.optString("adPlayId", null);
        String offset1 = jo.optString("offset", "");
        String clientId = jo.optString("id", null);
        String clientTag = jo.getString("tag");

        AdPosition position1 = AdJsonParser.parsePosition(jo);
        int seq = jo.optInt("sequence", -1);
        int witem = jo.optInt("witem", 0);
        int wcount = jo.optInt("wcount", 0);
        String adsystem = jo.optString("adsystem", null);
        // Stays null unless "adschedule" is present.
        AdScheduleFromEvent adSchedule = null;

        if (jo.has("adschedule")) {
          JSONObject adScheduleFromJo = jo.getJSONObject("adschedule");
          adSchedule = new AdScheduleJson().parseJson(adScheduleFromJo);
        }

        // timeLoading and type are mandatory and are read last, so a payload without them throws
        // after the optional fields have been parsed.
        int timeLoading = jo.getInt("timeLoading");
        String type = jo.getString("type");

        return new AdLoadedEvent(getPlayer(), client1, adBreakId1, adPlayId1,
            offset1, clientId, clientTag, position1, seq, witem, wcount,
            adsystem, adSchedule, timeLoading, type);

      default:
        event.name();
        return null;
    }
  }

  /**
   * Only "tag" is mandatory here. Absent strings stay null, and podcount and sequence default to
   * -1. The Boolean, array, Integer and list fields stay null when their key is missing, so
   * consumers can tell absent from false, empty or zero.
   */
  private AdImpressionEvent parseImpression(JSONObject jo) throws JSONException {
    AdPosition impressionPosition = AdJsonParser.parsePosition(jo);
    String adsystem = jo.optString("adsystem", null);
    String adtitle = jo.optString("adtitle", null);
    String adID = jo.optString("adId", null);
    String clickThroughUrl = jo.optString("clickThroughUrl", null);
    AdClient impressionClient = AdJsonParser.parseClient(jo);
    String impressionCreativeType = jo.optString("creativetype", null);
    String impressionLinear = jo.optString("linear", null);
    JSONObject mediafile = jo.optJSONObject("mediafile");
    // A MediaFile is always created. Without a "mediafile" object its file is null; with one that
    // has no "file" key, org.json's optString yields an empty string.
    MediaFile mediaFile =
        mediafile == null ? new MediaFile(null) : new MediaFile(mediafile.optString("file"));
    String impressionTag = jo.getString("tag");
    String vastVersion = jo.optString("vastversion", null);
    String wrapper = jo.optString("wrapper", null);
    String creativeID = jo.optString("creativeId", null);
    String creativeADId = jo.optString("creativeAdId", null);
    int adPodCount = jo.optInt("podcount", -1);
    int adPodIndex = jo.optInt("sequence", -1);
    // Parsed through the shared vmapInfoParser only when "vmap" is present.
    VmapInfo vmapinfo = (jo.has("vmap")) ? vmapInfoParser.parseJson(jo.getJSONObject("vmap")) : null;
    String universalAdIdRegistry = jo.optString("universalAdIdRegistry", null);
    String universalAdIdValue = jo.optString("universalAdIdValue", null);
    Boolean conditionalAdOptOut = null;
    String[] categories = null;
    Boolean mediaFileCompliance = null;
    String[] nonComplianceReasons = null;
    Integer skipOffset = null;
    List<VerificationVendor> verificationVendors = null;

    // Checking has() before getBoolean keeps the Boolean null when the key is absent; a present
    // value that is not a boolean throws.
    if (jo.has("conditionalAdOptOut")) {
      conditionalAdOptOut = jo.getBoolean("conditionalAdOptOut");
    }
    JSONArray categoriesJsonArray = jo.optJSONArray("categories");
    // Two categories yield a String[2] in the same order; an empty array yields a zero-length
    // array, not null.
    if (categoriesJsonArray != null) {
      categories = new String[categoriesJsonArray.length()];
      for (int j = 0; j < categoriesJsonArray.length(); j++) {
        String category = categoriesJsonArray.getString(j);
        categories[j] = category;
      }
    }
    if (jo.has("mediaFileCompliance")) {
      mediaFileCompliance = jo.getBoolean("mediaFileCompliance");
    }
    JSONArray nonComplianceReasonsJsonArray = jo.optJSONArray("nonComplianceReasons");
    if (nonComplianceReasonsJsonArray != null) {
      nonComplianceReasons = new String[nonComplianceReasonsJsonArray.length()];
      for (int j = 0; j < nonComplianceReasonsJsonArray.length(); j++) {
        String reason = nonComplianceReasonsJsonArray.getString(j);
        nonComplianceReasons[j] = reason;
      }
    }
    // Boxed so that an absent skip offset stays null instead of becoming 0.
    if (jo.has("skipoffset")) {
      skipOffset = jo.getInt("skipoffset");
    }
    // Each element is cast to JSONObject, so a non-object element throws ClassCastException.
    // Vendors parsed as null are dropped, so the list can be shorter than the array. An empty
    // array gives an empty list rather than null.
    JSONArray adVerifications = jo.optJSONArray("adVerifications");
    if (adVerifications != null) {
      verificationVendors = new ArrayList<>();
      VerificationVendorJson vendorJson = new VerificationVendorJson();
      for (int i1 = 0; i1 < adVerifications.length(); i1++) {
        JSONObject obj = (JSONObject) adVerifications.get(i1);
        VerificationVendor vendor = VerificationVendorJson.parseVerificationVendor(obj);
        if (vendor != null) {
          verificationVendors.add(vendor);
        }
      }
    }

    return new AdImpressionEvent(getPlayer(), impressionPosition,
        adsystem, adtitle, adID, clickThroughUrl, impressionClient,
        impressionCreativeType, impressionLinear,
        mediaFile, impressionTag, vastVersion, wrapper,
        vmapinfo,
        universalAdIdRegistry, universalAdIdValue, conditionalAdOptOut,
        categories, mediaFileCompliance, nonComplianceReasons, creativeID, creativeADId,
        adPodCount, adPodIndex, verificationVendors, skipOffset);
  }

  /**
   * Unlike the impression path, adBreakId, adPlayId, viewable and type are mandatory here. Numeric
   * fields default to -1, including skipoffset and vastversion, which is read as an int.
   */
  private AdMetaEvent parseMeta(JSONObject jo) throws JSONException {
    AdClient client = AdJsonParser.parseClient(jo);
    String adBreakId = jo.getString("adBreakId");
    String adPlayId = jo.getString("adPlayId");
    String offset = jo.optString("offset", "");
    String metaId = jo.optString("id", null);
    String metaTag = jo.optString("tag", null);
    AdPosition position = AdJsonParser.parsePosition(jo);
    int adPodIndex = jo.optInt("sequence", -1);
    int indexInPod = jo.optInt("witem", -1);
    int podCount = jo.optInt("wcount", -1);
    String adSystem = jo.optString("adsystem", null);
    int skipOffset = jo.optInt("skipoffset", -1);

    // The key is camel-cased "adSchedule", unlike "adschedule" in the other cases. The object is
    // serialized and re-parsed by parseAdSchedule, whose failures give a null schedule instead of
    // failing the whole event.
    JSONObject adSchedule = jo.optJSONObject("adSchedule");
    AdScheduleFromEvent adScheduleFromEvent = (adSchedule != null) ? parseAdSchedule(adSchedule.toString()) : null;

    String adTitle = jo.optString("adtitle", null);
    String description = jo.optString("description", null);
    String adId = jo.optString("adId", null);
    String creativeId = jo.optString("creativeId", null);
    String creativeAdId = jo.optString("creativeAdId", null);

    Boolean conditionalAdOptOut = null;
    if (jo.has("conditionalAdOptOut")) {
      conditionalAdOptOut = jo.getBoolean("conditionalAdOptOut");
    }
    int vastVersion = jo.optInt("vastversion", -1);
    String adClickThroughUrl = jo.optString("clickThroughUrl", null);
    String adLinear = jo.optString("linear", null);

    Boolean mediaFileCompliance = null;
    if (jo.has("mediaFileCompliance")) {
      mediaFileCompliance = jo.getBoolean("mediaFileCompliance");
    }
    // Null when the key is absent.
    String[] nonComplianceReasons = parseStringArray(jo.optJSONArray("nonComplianceReasons"));

    new EmptyHolder();

    JSONObject mediafile = jo.optJSONObject("mediafile");
    MediaFile mf = (mediafile == null) ? new MediaFile(null) : new MediaFile(mediafile.optString("file"));
    // viewable is mandatory and becomes a boolean: 1 gives true, while 0 or any negative value
    // gives false.
    boolean complies = jo.getInt("viewable") > 0;
    String creativeType = jo.optString("creativetype", null);
    String adMessage = jo.optString("adMessage", null);
    // Companions stay null when the key is absent, whereas an empty array yields an empty list.
    JSONArray companionsJsonArray = jo.optJSONArray("companions");
    ArrayList<AdCompanion> companions = null;
    if (companionsJsonArray != null) {
      AdCompanionJson companionJson = new AdCompanionJson();
      companions = new ArrayList<>();
      for (int i = 0; i < companionsJsonArray.length(); i++) {
        JSONObject obj = companionsJsonArray.getJSONObject(i);
        AdCompanion companion = AdCompanionJson.parseAdCompanion(obj);
        companions.add(companion);
      }
    }
    String skipMessage = jo.optString("skipMessage", null);
    String skipText = jo.optString("skipText", null);
    String metaType = jo.getString("type");
    String universalAdIdRegistry = jo.optString("universalAdIdRegistry", null);
    String universalAdIdValue = jo.optString("universalAdIdValue", null);
    String[] categories = parseStringArray(jo.optJSONArray("categories"));

    return new AdMetaEvent(getPlayer(), client, adBreakId, adPlayId,
        offset, metaId, metaTag, position, adPodIndex, indexInPod, podCount, adSystem, skipOffset,
        adScheduleFromEvent, adTitle, description, adId, creativeId, creativeAdId, conditionalAdOptOut,
        vastVersion, adClickThroughUrl, adLinear, mediaFileCompliance, nonComplianceReasons,
        mf, complies, creativeType, categories, adMessage, companions, skipMessage, skipText,
        metaType, universalAdIdRegistry, universalAdIdValue);
  }


  /**
   * Copies the array into a String[] in order. Null input returns null, and an empty array returns
   * a zero-length array.
   */
  private static String[] parseStringArray(JSONArray arr) throws JSONException {
    if (arr != null) {
      String[] output = new String[arr.length()];
      for (int i = 0; i < arr.length(); i++) {
        output[i] = arr.getString(i);
      }
      return output;
    }
    return null;
  }

  /**
   * item, breakid, offset and tags are all required. A missing one lands in the catch, which
   * prints the trace and returns null, so this method never throws JSONException to parseMeta.
   */
  private static AdScheduleFromEvent parseAdSchedule(String jsonString) {
    try {
      JSONObject jObject = new JSONObject(jsonString);
      // The schedule may arrive wrapped in an "adSchedule" object
      if (jObject.has("adSchedule")) {
        jObject = jObject.getJSONObject("adSchedule");
      }
      int item = jObject.getInt("item");
      String breakid = jObject.getString("breakid");
      String offset = jObject.getString("offset");
      JSONArray tags = jObject.getJSONArray("tags");
      ArrayList<String> tagList = new ArrayList<>();
      for (int i = 0; i < tags.length(); i++) {
        tagList.add(tags.getString(i));
      }
      return new AdScheduleFromEvent(item, breakid, tagList, offset);
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }
}
