/*
 * Maps a TAutoplayVideo fragment to a model that holds either an internal Video or an
 * ExternalVideo, depending on what its item resolves to.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TAutoplayVideo
import hu.quarevo.mediaklikk.api_23.type.AutoplayVideoType

data class AutoplayVideo(
    val video: Video?,
    val externalVideo: ExternalVideo?,
    val type: AutoplayVideoType?
) {

    companion object {
        /**
         * A null item, or one of neither concrete type, leaves both video fields null; type is
         * copied in every case.
         */
        fun of(tAutoplayVideo: TAutoplayVideo): AutoplayVideo = tAutoplayVideo.item().let {
            AutoplayVideo(
                video = it?.asVideo()?.fragments()?.tVideo()?.let { tVideo -> Video.of(tVideo) },
                externalVideo = it?.asExternalVideo()?.fragments()?.tExternalVideo()?.let { tExternalVideo ->
                    ExternalVideo.of(tExternalVideo)
                },
                type = tAutoplayVideo.type()
            )
        }
    }
}
