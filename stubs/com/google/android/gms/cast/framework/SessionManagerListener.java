// Stand-in for the Cast framework's session listener (see CastContext): the callbacks its SessionManager makes.
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

public interface SessionManagerListener<T> {
    void onSessionStarting(@NonNull T session);

    void onSessionStarted(@NonNull T session, @NonNull String sessionId);

    void onSessionStartFailed(@NonNull T session, int error);

    void onSessionEnding(@NonNull T session);

    void onSessionEnded(@NonNull T session, int error);

    /**
     * This stub's SessionManager never calls the resume or suspend callbacks; the real one does.
     */
    void onSessionResuming(@NonNull T session, @NonNull String sessionId);

    void onSessionResumed(@NonNull T session, boolean wasSuspended);

    void onSessionResumeFailed(@NonNull T session, int error);

    void onSessionSuspended(@NonNull T session, int reason);
}
