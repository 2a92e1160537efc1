/*
 * Declares the provisioning and key request calls, each taking a scheme UUID, returning response
 * bytes or throwing IOException; implementations must be Parcelable.
 */
package com.jwplayer.pub.api.media.drm;

import android.os.Parcelable;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.io.IOException;
import java.util.UUID;

public interface MediaDrmCallback extends Parcelable {
    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws IOException;

    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws IOException;
}
