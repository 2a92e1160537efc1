/*
 * Holds a license key's edition, token and expiration in final fields. Only the edition can be
 * read outside the class.
 */
package com.longtailvideo.jwplayer.license;

import androidx.annotation.NonNull;

import com.longtailvideo.jwplayer.licensing.KeyEdition;

public final class LicenseKey {
    public final KeyEdition edition;
    private final String token;
    private final long expiration;

    public LicenseKey(@NonNull KeyEdition edition, @NonNull String token, long expiration) {
        this.edition = edition;
        this.token = token;
        this.expiration = expiration;
    }
}
