/*
 * The VOD variant of StreamUrlArgs. Here hasDrm is required: true requests dashdrm and false
 * requests hls.
 */
package hu.quarevo.mediaklikk.api_23.requests

data class VODStreamUrlArgs(
    val redirectorGuid: String,
    val hasDrm: Boolean
): StreamUrlArgs
