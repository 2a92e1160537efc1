/*
 * Five constants, hls, mss, hlsdrm, dashdrm and dash, with no behavior.
 */
package hu.quarevo.mediaklikk.type;

public enum RedirectorProtocol {
  hls,

  mss,

  hlsdrm,

  dashdrm,

  dash,

}
