/*
 * Turns IMA ad state into JSON strings and hands each one to a StringEventListener, with one
 * listener method per kind of event. Every report except the companions event goes through
 * buildEventData. It starts from the client id, the ad tag and the current progress snapshot, adds
 * per-ad fields when an Ad is given, and applies the extras map last. Because extras go in last,
 * an extra with the same key replaces a built field. adTag, clientId and progressUpdate are
 * protected and are read but never assigned in this class. Subclasses supply the pod position text
 * through formatPodPosition.
 */
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.listeners.StringEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdEventReporter {
  protected String adTag;
  protected String clientId;
  /** Handler for reporting ads events to player */
  public final StringEventListener handler;
  /** Video progress info used to report position and duration */
  protected VideoProgressUpdate progressUpdate;

  /**
   * Called by buildEventData only for events that carry an Ad, with that ad's pod info. The
   * returned text is stored under "adposition".
   */
  protected abstract String formatPodPosition(AdPodInfo adPodInfo);

  /** Creates a new reporter */
  public AdEventReporter(StringEventListener adsEventHandler) {
    handler = adsEventHandler;
  }

  /** Reports the impression of the given ad */
  public void trackAd(Ad ad) {
    // Passes no extras, so the impression carries only the base fields and the ad fields.
    String eventData = buildEventData(ad, null);
    handler.onAdImpression(eventData);
  }

  /** Sends the "companions" event with the sizes of the given slots */
  public final void reportCompanions(List<CompanionAdSlot> slots) {
    JSONObject event = new JSONObject();
    JSONArray sizes = new JSONArray();
    // Each slot becomes a {height, width} object in slot order. An empty list sends an empty
    // "companions" array, and a null list throws before anything is sent.
    for (CompanionAdSlot p :slots) {
      JSONObject size = new JSONObject();
      try {
        size.put("height", p.getHeight());
        size.put("width", p.getWidth());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      sizes.put(size);
    }
    try {
      // Built directly rather than through buildEventData, so this event has no client, position,
      // duration or ad fields.
      event.put("tag", adTag);
      event.put("companions", sizes);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    handler.onAdCompanions(event.toString());
  }

/** Reports that the ad started playing */
  public final void reportPlayStarted(Ad ad) {
    Map<String,String> extras = new HashMap<>();
    // The state pair is fixed whatever the ad did before. A resume is also reported through this
    // method, so it also reads IDLE to PLAYING.
    extras.put("oldstate","IDLE");
    extras.put("newstate","PLAYING");

    String eventData = buildEventData(ad, extras);
    handler.onAdPlay(eventData);
  }

/** Reports that the ad was paused */
  public final void reportPaused(Ad ad) {
    Map<String,String> extras = new HashMap<>();
    extras.put("oldstate","PLAYING");
    extras.put("newstate","PAUSED");

    String eventData = buildEventData(ad, extras);
    handler.onAdPause(eventData);
  }

  /** Reports the ad playback progress */
  public final void reportProgress(double currentTime, double duration) {
    Map<String,String> extras = new HashMap<>();
    // These strings overwrite the numeric position and duration taken from progressUpdate, because
    // extras are applied last. For example, 12.5 seconds is sent as the string "12.5".
    extras.put("position", Double.toString(currentTime));
    extras.put("duration", Double.toString(duration));

    String eventData = buildEventData(null, extras);
    handler.onAdTime(eventData);
  }

  /**
   * Maps the IMA error code to a number and reports it as both "code" and "adErrorCode" with a
   * null ad. Codes without a case fall through to the SDK's own numeric code.
   */
  public void reportError(AdErrorEvent adErrorEvent) {
    int errorNum;

    switch (adErrorEvent.getError().getErrorCode()) {
      case ADS_REQUEST_NETWORK_ERROR:
      case FAILED_TO_REQUEST_ADS:
        errorNum = 301;
        break;
      case UNKNOWN_AD_RESPONSE:
        errorNum = 101;
        break;
      case INTERNAL_ERROR:
      case UNKNOWN_ERROR:
      case INVALID_ARGUMENTS:
      case PLAYLIST_NO_CONTENT_TRACKING:
        errorNum = 900;
        break;
      default:
        errorNum = adErrorEvent.getError().getErrorCodeNumber();
    }
    // For example, UNKNOWN_AD_RESPONSE gives errorNum 101, so "code" is "101" and "adErrorCode" is
    // "20101".
    String adErrorNum = Integer.toString(errorNum + 20000);
    String errorMsg = "Ad Error: " + adErrorEvent.getError().getMessage();

    Map<String, String> extras = new HashMap<>();
    extras.put("id", "-1");
    extras.put("message", errorMsg);
    extras.put("code", errorNum + "");
    extras.put("adErrorCode", adErrorNum + "");
    handler.onAdError(buildEventData((Ad) null, extras));
  }

  /**
   * Encodes and returns ad-related event data
   * @param ad The advertisement for which this data pertains
   * @param extras Other key-value pairs to be included with the event data
   * @return A JSON string representation of the event data
   */
  public String buildEventData(Ad ad, Map<String, String> extras) {
    JSONObject data = new JSONObject();
    try {
      //Location
      data.put("client", clientId);
      data.put("tag", adTag);

      //Times
      data.put("position", progressUpdate != null ? progressUpdate.getCurrentTime() : -1.0);
      data.put("duration", progressUpdate != null ? progressUpdate.getDuration() : -1.0);
      if (ad != null) {
        String position = formatPodPosition(ad.getAdPodInfo());
        // Keeps only the part of the MIME type before the first slash, so "video/mp4" becomes
        // "video".
        String creativeType = ad.getContentType().replaceAll("/.*", "");
        String linear = ad.isLinear() ? "linear" : "non-linear";
        data.put("creativetype", creativeType);
        data.put("linear", linear);
        data.put("adtitle",ad.getTitle());
        data.put("adId", ad.getAdId());
        data.put("adposition", position);
        data.put("sequence", ad.getAdPodInfo().getAdPosition());
        data.put("podCount", ad.getAdPodInfo().getTotalAds());
        data.put("universalAdIdRegistry",ad.getUniversalAdIdRegistry());
        data.put("universalAdIdValue",ad.getUniversalAdIdValue());
        // Every event that carries an ad gets the same fixed adsystem value.
        data.put("adsystem","JW Player");
      }
      //Additional data
      if (extras != null) {
        // Applied last, so any key in extras replaces the field of the same name built above.
        putExtras(data, extras);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return data.toString();
  }

  /**
   * A JSONException thrown here is caught by the catch-all in buildEventData and is not passed to
   * callers.
   */
  private static void putExtras (JSONObject data, Map<String, String> extras)
          throws JSONException {
    for (Map.Entry<String, String> entry : extras.entrySet()) {
      data.put(entry.getKey(), entry.getValue());
    }
  }
}
