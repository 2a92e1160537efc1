/*
 * Live stream URL arguments: a channel plus an optional DRM flag.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.model.Channel

data class LiveStreamUrlArgs(
    val channel: Channel,
    val hasDrm: Boolean?
) : StreamUrlArgs
