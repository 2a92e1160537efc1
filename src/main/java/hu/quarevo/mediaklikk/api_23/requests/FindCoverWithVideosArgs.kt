/*
 * Holds one id string; equals, hashCode and copy depend only on that id.
 */
package hu.quarevo.mediaklikk.api_23.requests

data class FindCoverWithVideosArgs(
    val id: String
)
