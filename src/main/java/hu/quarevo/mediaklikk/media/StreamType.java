/*
 * The two kinds of stream, live and on-demand, with checks used by the player controls.
 */
package hu.quarevo.mediaklikk.media;

public enum StreamType {
  LIVE, VOD;

  public boolean isLive() {
    return this.equals(LIVE);
  }

  public boolean isVod() {
    return this.equals(VOD);
  }
}
