/*
 * Converts exceptions raised during playback into PlayerError values that carry a numeric code and
 * a user-facing ExceptionKey category. A static table, filled once during class initialization,
 * maps exact exception classes to ErrorType constants. mapException peels ExoPlaybackException
 * wrappers, looks up the class it reaches, and switches on the ErrorType to build the error. Null,
 * unmapped or unwrappable input yields the generic 270100 technicalError.
 */
package com.longtailvideo.jwplayer.player.errors;

import android.media.MediaCodec;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.ParserException;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import com.jwplayer.pub.api.errors.ExceptionKey;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ExceptionMapper {
    /**
     * Keys are matched by exact class through getClass(), so a subclass of a listed exception is
     * not found unless it has its own entry. For example, InvalidResponseCodeException gets its
     * own code instead of falling under HttpDataSourceException.
     */
    private static Map<Class<? extends Throwable>, ErrorType> exceptionCodes = new HashMap();

    public ExceptionMapper() {
    }

    static {
        // The table is written only here and only read afterwards. Any class added here also needs
        // a case in the mapException switch, or it keeps the default 270100 error.
        exceptionCodes.put(HttpDataSource.InvalidResponseCodeException.class, ErrorType.HttpInvalidResponseCodeException);
        exceptionCodes.put(HttpDataSource.HttpDataSourceException.class, ErrorType.HttpDataSourceException);
        exceptionCodes.put(HttpDataSource.CleartextNotPermittedException.class, ErrorType.ClearTextNotPermitted);
        exceptionCodes.put(HttpDataSource.InvalidContentTypeException.class, ErrorType.InvalidContentTypeException);
        exceptionCodes.put(AssetDataSource.AssetDataSourceException.class, ErrorType.AssetDataSourceException);
        exceptionCodes.put(ContentDataSource.ContentDataSourceException.class, ErrorType.ContentDataSourceException);
        exceptionCodes.put(FileDataSource.FileDataSourceException.class, ErrorType.FileDataSourceException);
        exceptionCodes.put(RawResourceDataSource.RawResourceDataSourceException.class, ErrorType.RawResourceDataSourceException);
        exceptionCodes.put(MediaCodecRenderer.DecoderInitializationException.class, ErrorType.DecoderInitializationException);
        exceptionCodes.put(MediaCodecUtil.DecoderQueryException.class, ErrorType.DecoderQueryException);
        exceptionCodes.put(MediaCodec.CryptoException.class, ErrorType.DrmCryptoException);
        exceptionCodes.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ErrorType.DrmMissingSchemeDataException);
        exceptionCodes.put(DrmSession.DrmSessionException.class, ErrorType.DrmSessionException);
        exceptionCodes.put(KeysExpiredException.class, ErrorType.DrmKeysExpiredException);
        exceptionCodes.put(UnsupportedDrmException.class, ErrorType.UnsupportedDrmException);
        // The generic media3 DecoderException class is filed under AudioDecoderException, so an
        // exception of exactly that class gives 274100.
        exceptionCodes.put(DecoderException.class, ErrorType.AudioDecoderException);
        exceptionCodes.put(AudioProcessor.UnhandledAudioFormatException.class, ErrorType.AudioProcessorUnhandledFormatException);
        exceptionCodes.put(AudioSink.ConfigurationException.class, ErrorType.AudioSinkConfigurationException);
        exceptionCodes.put(AudioSink.InitializationException.class, ErrorType.AudioSinkInitializationException);
        exceptionCodes.put(AudioSink.WriteException.class, ErrorType.AudioSinkWriteException);
        exceptionCodes.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, ErrorType.InvalidAudioTrackTimestampException);
        exceptionCodes.put(SubtitleDecoderException.class, ErrorType.SubtitleDecoderException);
        exceptionCodes.put(SampleQueueMappingException.class, ErrorType.HlsSampleQueueMappingException);
        exceptionCodes.put(HlsPlaylistTracker.PlaylistResetException.class, ErrorType.HlsPlaylistResetException);
        exceptionCodes.put(HlsPlaylistTracker.PlaylistStuckException.class, ErrorType.HlsPlaylistStuckException);
        exceptionCodes.put(SsManifestParser.MissingFieldException.class, ErrorType.SsMissingFieldException);
        exceptionCodes.put(DashManifestStaleException.class, ErrorType.DashManifestStaleException);
        exceptionCodes.put(BehindLiveWindowException.class, ErrorType.BehindLiveWindowException);
        exceptionCodes.put(UnrecognizedInputFormatException.class, ErrorType.UnrecognizedInputFormatException);
        exceptionCodes.put(IllegalSeekPositionException.class, ErrorType.IllegalSeekPositionException);
        exceptionCodes.put(ParserException.class, ErrorType.ParserException);
        // This entry and the IOException entry match only those exact classes, not their many
        // subclasses, which fall back to the default.
        exceptionCodes.put(IllegalArgumentException.class, ErrorType.IllegalArgumentException);
        exceptionCodes.put(IOException.class, ErrorType.IOException);
        // Reached only when the unwrap loop stops on an ExoPlaybackException that has no cause; it
        // maps to the same code as the default.
        exceptionCodes.put(ExoPlaybackException.class, ErrorType.ExoPlaybackException);
    }

    /**
     * Never returns null. It starts from 270100 technicalError and returns that unchanged for null
     * input, for an unmapped class, or for an ExoPlaybackException without a cause.
     */
    public static PlayerError mapException(Exception e) {
        PlayerError playerError = new PlayerError(270100, ExceptionKey.technicalError);
        if (e == null) {
            return playerError;
        } else {
            // The loop below stops at the first cause that is not an ExoPlaybackException. For
            // example, an ExoPlaybackException wrapping an InvalidResponseCodeException ends on
            // the latter, and nested ExoPlaybackExceptions are all peeled.
            Throwable throwable = e;

            // Unwrap ExoPlaybackException to reach the underlying cause
            while (throwable.getCause() != null && throwable instanceof ExoPlaybackException) {
                throwable = throwable.getCause();
            }

            // Null here means the class has no entry in the table, and the default error is
            // returned.
            ErrorType type = (ErrorType)exceptionCodes.get(throwable.getClass());
            if (type == null) {
                return playerError;
            } else {
                switch (type) {
                    case HttpInvalidResponseCodeException:
                        // The code is 271000 plus the HTTP status, so a 404 response gives 271404
                        // and a 503 gives 271503.
                        playerError = new PlayerError(271000 + ((HttpDataSource.InvalidResponseCodeException)throwable).responseCode, ExceptionKey.technicalError);
                        break;
                    case HttpDataSourceException:
                        playerError = new PlayerError(271000, ExceptionKey.technicalError);
                        break;
                    case ClearTextNotPermitted:
                        playerError = new PlayerError(271010, ExceptionKey.technicalError);
                        break;
                    case InvalidContentTypeException:
                        playerError = new PlayerError(271020, ExceptionKey.technicalError);
                        break;
                    // The four local data source types get their own codes, 271710 to 271740, all
                    // with technicalError.
                    case AssetDataSourceException:
                        playerError = new PlayerError(271710, ExceptionKey.technicalError);
                        break;
                    case ContentDataSourceException:
                        playerError = new PlayerError(271720, ExceptionKey.technicalError);
                        break;
                    case FileDataSourceException:
                        playerError = new PlayerError(271730, ExceptionKey.technicalError);
                        break;
                    case RawResourceDataSourceException:
                        playerError = new PlayerError(271740, ExceptionKey.technicalError);
                        break;
                    case DecoderInitializationException:
                        // When codecInfo is null the user sees cantPlayVideo with 272002;
                        // otherwise the failure is a technicalError with 272001.
                        if (((MediaCodecRenderer.DecoderInitializationException)throwable).codecInfo == null) {
                            playerError = new PlayerError(272002, ExceptionKey.cantPlayVideo);
                        } else {
                            playerError = new PlayerError(272001, ExceptionKey.technicalError);
                        }
                        break;
                    case DecoderQueryException:
                        playerError = new PlayerError(272003, ExceptionKey.technicalError);
                        break;
                    case AudioDecoderException:
                        playerError = new PlayerError(274100, ExceptionKey.technicalError);
                        break;
                    // All DRM failures share the protectedContent key and differ only in their
                    // code, 276001 to 276005.
                    case DrmCryptoException:
                        playerError = new PlayerError(276005, ExceptionKey.protectedContent);
                        break;
                    case DrmMissingSchemeDataException:
                        playerError = new PlayerError(276001, ExceptionKey.protectedContent);
                        break;
                    case DrmSessionException:
                        playerError = new PlayerError(276002, ExceptionKey.protectedContent);
                        break;
                    case DrmKeysExpiredException:
                        playerError = new PlayerError(276003, ExceptionKey.protectedContent);
                        break;
                    case UnsupportedDrmException:
                        playerError = new PlayerError(276004, ExceptionKey.protectedContent);
                        break;
                    // Audio processing and audio sink failures take consecutive codes 274101 to
                    // 274105, after the decoder's 274100.
                    case AudioProcessorUnhandledFormatException:
                        playerError = new PlayerError(274101, ExceptionKey.technicalError);
                        break;
                    case AudioSinkConfigurationException:
                        playerError = new PlayerError(274102, ExceptionKey.technicalError);
                        break;
                    case AudioSinkInitializationException:
                        playerError = new PlayerError(274103, ExceptionKey.technicalError);
                        break;
                    case AudioSinkWriteException:
                        playerError = new PlayerError(274104, ExceptionKey.technicalError);
                        break;
                    case InvalidAudioTrackTimestampException:
                        playerError = new PlayerError(274105, ExceptionKey.technicalError);
                        break;
                    case IllegalSeekPositionException:
                        playerError = new PlayerError(270101, ExceptionKey.technicalError);
                        break;
                    case IllegalArgumentException:
                        playerError = new PlayerError(270000, ExceptionKey.technicalError);
                        break;
                    case IOException:
                        playerError = new PlayerError(270001, ExceptionKey.technicalError);
                        break;
                    case ExoPlaybackException:
                        // Same value as the starting default, so a causeless ExoPlaybackException
                        // cannot be told apart from an unmapped one.
                        playerError = new PlayerError(270100, ExceptionKey.technicalError);
                        break;
                    case SsMissingFieldException:
                        playerError = new PlayerError(274300, ExceptionKey.technicalError);
                        break;
                    case SubtitleDecoderException:
                        playerError = new PlayerError(373100, ExceptionKey.technicalError);
                        break;
                    case HlsSampleQueueMappingException:
                        playerError = new PlayerError(274200, ExceptionKey.technicalError);
                        break;
                    case HlsPlaylistResetException:
                        playerError = new PlayerError(274201, ExceptionKey.technicalError);
                        break;
                    case HlsPlaylistStuckException:
                        // A stuck HLS playlist and a stale DASH manifest both report
                        // liveStreamDown, and falling behind the live window reports
                        // badConnection.
                        playerError = new PlayerError(274202, ExceptionKey.liveStreamDown);
                        break;
                    case DashManifestStaleException:
                        playerError = new PlayerError(274600, ExceptionKey.liveStreamDown);
                        break;
                    case BehindLiveWindowException:
                        playerError = new PlayerError(274000, ExceptionKey.badConnection);
                        break;
                    case UnrecognizedInputFormatException:
                        playerError = new PlayerError(274002, ExceptionKey.cantPlayVideo);
                        break;
                    case ParserException:
                        // This is the last case, so falling out of the switch here needs no break.
                        playerError = new PlayerError(270102, ExceptionKey.technicalError);
                }

                return playerError;
            }
        }
    }
}
