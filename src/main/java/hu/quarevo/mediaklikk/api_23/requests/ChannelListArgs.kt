/*
 * Data class holding the application that keys a channel-list task lookup.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.type.Application

data class ChannelListArgs(
    val application: Application
)
