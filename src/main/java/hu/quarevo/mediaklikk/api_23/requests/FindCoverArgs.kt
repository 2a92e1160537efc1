/*
 * Holds one id string; as a data class, it compares by that value.
 */
package hu.quarevo.mediaklikk.api_23.requests

data class FindCoverArgs(
    val id: String
)
