/*
 * Exposes a video's guid, optional gemius strings, length, geoblock and DRM flags, redirector
 * guid, optional subtitle list and optional hls string.
 */
package hu.quarevo.mediaklikk.api_23.model

import me.belnovo.m4.model_23.Subtitle

interface IVideoModel {
    fun getGuid(): String
    val gemiusTitle: String?
    val gemiusSeries: String?
    val gemiusTipology: String?
    fun length(): Int
    fun hasGeoblock(): Boolean
    fun hasDrm(): Boolean
    fun redirectorGuid(): String
    fun subtitles(): List<Subtitle>?
    val hls: String?
}
