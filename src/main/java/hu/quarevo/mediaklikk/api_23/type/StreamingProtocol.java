/*
 * Two streaming protocols with lower-case names, so valueOf needs "hls" or "dashdrm".
 */
package hu.quarevo.mediaklikk.api_23.type;

public enum StreamingProtocol {
    hls,

    dashdrm,

}
