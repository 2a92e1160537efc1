/*
 * Abstract playable media: subclasses supply the bumper, the pre-roll and the stream loader, and
 * set the stream type.
 */
package hu.quarevo.mediaklikk.media;

public abstract class MediaInfo {

  protected StreamType streamType;

  public abstract String getBumper();

  public abstract String getPreRoll();

  public abstract StreamInfoLoader getStreamInfoLoader();

  public final StreamType getStreamType() {
    return streamType;
  }
}
