/*
 * Data class carrying the stream id passed to the checkDrm query.
 */
package hu.quarevo.mediaklikk.api_23.requests

data class CheckDRMArgs(
    val streamId: String
)
