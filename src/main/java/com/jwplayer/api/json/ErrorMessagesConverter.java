/*
 * Builds a JSON table of localized player error messages from Android string resources. The result
 * nests as {language: {"errors": {key: text}}}, where the language is the default locale's code
 * and each key is an ExceptionKey constant name. Empty resource strings become null, and
 * JSONObject.put with null removes the key, so empty messages are absent from the output. A
 * context that is no longer available, or a JSON error, yields an empty object.
 */
package com.jwplayer.api.json;

import android.content.Context;

import com.jwplayer.pub.api.errors.ExceptionKey;
import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.context.ErrorContext;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessagesConverter {
    public static final String PARAM_ERRORS = "errors";
    private final String tag = "m";

    public JSONObject toJson(Object obj) {
        return toJson((ErrorContext) obj);
    }

    public JSONObject toJson(ErrorContext errorContext) {
        try {
            // The context comes through a reference whose get() can return null; in that case an
            // empty object is returned before any resource lookup.
            Context context = errorContext.context.get();
            if (context == null) {
                return new JSONObject();
            }
            JSONObject messages = new JSONObject();
            // Example: under an English default locale this is "en", so the top-level key of the
            // result is "en".
            String language = Locale.getDefault().getLanguage();
            JSONObject languageMessages = new JSONObject();
            JSONObject errors = new JSONObject();
            String badConnectionKey = ExceptionKey.badConnection.name();
            String badConnection = context.getString(R.string.jwplayer_errors_bad_connection);
            String technicalError = null;
            // A blank translation becomes null so that put drops the key instead of storing an
            // empty message.
            if (badConnection.length() == 0) {
                badConnection = null;
            }
            errors.put(badConnectionKey, badConnection);
            String cantLoadPlayerKey = ExceptionKey.cantLoadPlayer.name();
            String cantLoadPlayer = context.getString(R.string.jwplayer_errors_cant_load_player);
            if (cantLoadPlayer.length() == 0) {
                cantLoadPlayer = null;
            }
            errors.put(cantLoadPlayerKey, cantLoadPlayer);
            String cantPlayVideoKey = ExceptionKey.cantPlayVideo.name();
            String cantPlayVideo = context.getString(R.string.jwplayer_errors_cant_play_video);
            if (cantPlayVideo.length() == 0) {
                cantPlayVideo = null;
            }
            errors.put(cantPlayVideoKey, cantPlayVideo);
            String liveStreamDownKey = ExceptionKey.liveStreamDown.name();
            String liveStreamDown = context.getString(R.string.jwplayer_errors_live_stream_down);
            if (liveStreamDown.length() == 0) {
                liveStreamDown = null;
            }
            errors.put(liveStreamDownKey, liveStreamDown);
            String protectedContentKey = ExceptionKey.protectedContent.name();
            String protectedContent = context.getString(R.string.jwplayer_errors_protected_content);
            if (protectedContent.length() == 0) {
                protectedContent = null;
            }
            errors.put(protectedContentKey, protectedContent);
            // Same rule as the other messages, written the other way round: technicalError stays
            // null unless the resource text is non-empty.
            String technicalErrorKey = ExceptionKey.technicalError.name();
            String technicalErrorText = context.getString(R.string.jwplayer_errors_technical_error);
            if (technicalErrorText.length() != 0) {
                technicalError = technicalErrorText;
            }
            errors.put(technicalErrorKey, technicalError);
            languageMessages.put(PARAM_ERRORS, errors);
            messages.put(language, languageMessages);
            return messages;
        } catch (JSONException e) {
            // The message is read and discarded; callers only get an empty object.
            e.getMessage();
            return new JSONObject();
        }
    }
}
