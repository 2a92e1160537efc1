/*
 * The key for UpdateActionTask: the application, platform and version string sent to VersionQuery.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.mediaklikk.api_23.type.Platform

data class UpdateActionArgs(
    val application: Application,
    val platform: Platform,
    val version: String
)
