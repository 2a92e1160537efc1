/*
 * Holds a stream URL and its optional DRM certificate and proxy URLs, read from a
 * TStreamUrlResponse fragment.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TStreamUrlResponse

data class StreamUrlResponse(val url: String, val drmCertUrl: String?, val drmProxyUrl: String?) {
    companion object {
        /**
         * A null fragment still gives a response, with an empty url and null DRM URLs.
         */
        fun of(tStreamUrlResponse: TStreamUrlResponse?) = StreamUrlResponse(
                tStreamUrlResponse?.url() ?: "",
                tStreamUrlResponse?.drm_cert_url(),
                tStreamUrlResponse?.drm_proxy_url())
    }
}
