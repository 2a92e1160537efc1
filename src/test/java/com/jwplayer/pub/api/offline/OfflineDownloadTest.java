/*
 * Downloads a file served by a local backend through the offline download manager and checks that
 * it is listed and stored. The test fakes a validated Wi-Fi connection, prepares a playlist item,
 * and from the options callback starts the download. It then alternates looper time and real
 * sleep, and for each service request the app started it runs OfflineDownloadService by hand until
 * a completion or failure is recorded. Finally it checks the result and releases the downloads
 * twice.
 */
package com.jwplayer.pub.api.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import hu.quarevo.mediaklikk.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aServedFileDownloadsAndIsListed() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // A device on a working Wi-Fi network
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Wi-Fi with both INTERNET and VALIDATED, attached to the active network, so the manager
        // sees a usable connection.
        NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
        shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);
        String url = backend.baseUrl() + "/streams/podcast/p-kossuth-1/audio.mp3";
        // Synchronized because the listener adds to it while the polling loop reads it.
        List<String> done = Collections.synchronizedList(new ArrayList<>());

        // The README's example
        OfflineDownloadManager downloads = OfflineDownloadFactory.getOfflineDownloadManager(context);
        downloads.setMediaDownloadResultListener(new MediaDownloadResultListener() {
            public void onDownloadComplete(String mediaId) {
                done.add(mediaId);
            }

            public void onDownloadUpdate(String mediaId, float progress) {
            }

            public void onMediaDownloadFailed(Exception exception) {
                // A failure goes into the same list, so the loop ends early and the assertion
                // shows the exception text.
                done.add(exception.toString());
            }

            public void onDownloadOptionsAvailable(List<MediaDownloadOption> video, List<MediaDownloadOption> audio,
                                                   List<MediaDownloadOption> text) {
                // An audio-only source offers no video options, so the first audio option is
                // downloaded, along with the full audio list.
                downloads.downloadMedia(context, video.isEmpty() ? audio.get(0) : video.get(0), audio);
            }
        });
        downloads.prepareMediaDownload(context, new PlaylistItem.Builder().mediaId("kronika").file(url).build());

        // The system runs the download service on each request sent to it
        for (int i = 0; i < 250 && done.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent request = shadowOf(context).getNextStartedService();
            if (request != null) {
                // Builds a fresh service from the request and delivers it with flags 0 and the
                // round number as start id.
                Robolectric.buildService(OfflineDownloadService.class, request).create().startCommand(0, i);
            }
            Thread.sleep(20);
        }
        // Exactly one completion for the media id and no failure.
        assertEquals(Collections.singletonList("kronika"), done);
        assertEquals(Collections.singleton("kronika"), downloads.getAllDownloads());
        assertTrue(downloads.isDownloaded("kronika"));
        assertEquals(url, downloads.getDownloadedPlaylistItem("kronika").getFile());

        // Releasing the downloads twice, as two screens that used them may
        OfflineDownloadFactory.destroyAll();
        OfflineDownloadFactory.destroyAll();
    }
}
