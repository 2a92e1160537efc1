/*
 * Wraps a MediaDescriptor and combines its flags with LocationApi.isInland() to decide whether to
 * show the geo-block notice and whether live seeking is allowed.
 */
package hu.quarevo.mediaklikk.media;

import hu.quarevo.mediaklikk.data.LocationApi;

public class MediaDescriptorInterpreter {

  protected final MediaDescriptor descriptor;

  public MediaDescriptorInterpreter(MediaDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  /**
   * True only when the content is flagged geo-blocked and the device is not inland.
   */
  public boolean displayGeoBlock() {
    return descriptor.geoBlocked && !LocationApi.isInland();
  }

  public boolean isLiveSeekEnabled() {
    return LocationApi.isInland();
  }

  public StreamType getStreamType() {
    return descriptor.streamType;
  }

  public MediaDescriptor getDescriptor() {
    return descriptor;
  }
}
