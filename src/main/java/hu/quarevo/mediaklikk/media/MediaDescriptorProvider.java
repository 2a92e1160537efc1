/*
 * Builds the MediaDescriptor objects the player consumes. For stream-backed media it takes the
 * M4SMediaInfo's StreamInfoLoader and waits for the VideoStream it reports. It then merges the
 * stream's URLs and DRM data with the media info's title, artwork, bumper and pre-roll. A blocked
 * stream gets the same descriptor with geoBlocked set. Live radio channels are built synchronously
 * from menu metadata instead. Only one loader is held at a time, and each new load cancels the
 * previous one first.
 */
package hu.quarevo.mediaklikk.media;

import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;

public class MediaDescriptorProvider {

  /**
   * Loader of the request in flight; null when nothing is pending or after cancelRequests.
   */
  private StreamInfoLoader streamInfoLoader = null;

  /**
   * Does nothing when no loader is held; otherwise cancels it and drops the reference.
   */
  public void cancelRequests() {
    if (streamInfoLoader != null) {
      streamInfoLoader.cancelRequests();
      streamInfoLoader = null;
    }
  }

  public interface Listener {

    void onMediaDescriptorLoaded(MediaDescriptor mediaDescriptor);
  }

  public void loadMediaDescriptor(M4SMediaInfo mediaInfo, Listener listener, GraphQLQuery.QueryFailureListener failureListener) {
    // Stops any earlier loader before the reference is replaced, so at most one loader is ever
    // held here.
    cancelRequests();
    streamInfoLoader = mediaInfo.getStreamInfoLoader();
    streamInfoLoader.load(stream -> {
      // A blocked stream still yields a descriptor, flagged geoBlocked, so the player can decide
      // whether to show the block notice.
      if (!stream.blockedContent) {
        listener.onMediaDescriptorLoaded(getForStream(mediaInfo, stream));
      } else {
        listener.onMediaDescriptorLoaded(getForBlockedContent(mediaInfo, stream));
      }
    }, failureListener);
  }

  private MediaDescriptor getForStream(M4SMediaInfo mediaInfo, VideoStream stream) {
    MediaDescriptor mediaDescriptor = new MediaDescriptor();

    mediaDescriptor.streamType = mediaInfo.streamType;
    mediaDescriptor.file = stream.url;
    // A missing subtitle URL becomes an empty string rather than null.
    mediaDescriptor.subtitleUrl = stream.subtitleUrl == null ? "" : stream.subtitleUrl;
    // DRM is inferred only from the presence of a proxy URL; the certificate URL is copied as is.
    mediaDescriptor.hasDRM = stream.drmProxyUrl != null;
    mediaDescriptor.drmCertUrl = stream.drmCertUrl;

    mediaDescriptor.drmProxyUrl = stream.drmProxyUrl;
    mediaDescriptor.title = mediaInfo.getTitle();
    mediaDescriptor.description = mediaInfo.getDescription();
    mediaDescriptor.thumbnail = mediaInfo.getThumbnail();
    mediaDescriptor.bumper = mediaInfo.getBumper();
    mediaDescriptor.imaTag = mediaInfo.getPreRoll();

    return mediaDescriptor;
  }

  private MediaDescriptor getForBlockedContent(M4SMediaInfo mediaInfo, VideoStream stream) {
    MediaDescriptor mediaDescriptor = getForStream(mediaInfo, stream);
    mediaDescriptor.geoBlocked = true;
    return mediaDescriptor;
  }





  public MediaDescriptor getForLiveAudioChannel(MenuItem liveChannel) {
    MediaDescriptor mediaDescriptor = new MediaDescriptor();

    // The cast requires the item's metadata to be channel metadata; any other type throws
    // ClassCastException.
    MenuItemMetaData.ChannelMetaData metaData = (MenuItemMetaData.ChannelMetaData) liveChannel.getMetaData();
    // Audio channels are always live and unencrypted; text fields with no source are empty strings
    // and the DRM URLs are null.
    mediaDescriptor.streamType = StreamType.LIVE;
    mediaDescriptor.file = metaData.getRadioStreamUrl();
    mediaDescriptor.subtitleUrl = "";
    mediaDescriptor.hasDRM = false;
    mediaDescriptor.drmCertUrl = null;
    mediaDescriptor.drmProxyUrl = null;
    mediaDescriptor.title = liveChannel.getName();
    mediaDescriptor.description = "";
    mediaDescriptor.thumbnail = metaData.logoAssetUri().toString();
    mediaDescriptor.bumper = "";
    mediaDescriptor.imaTag = "";

    return mediaDescriptor;
  }

  private static final String VOD_SAMPLE =
      "https://content.jwplatform.com/manifests/yp34SRmf.m3u8";
  private static final String DVR_SAMPLE =
      "http://livesim.dashif.org/livesim/testpic_2s/Manifest.mpd";
}
