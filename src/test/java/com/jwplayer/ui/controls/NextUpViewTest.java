/*
 * Drives NextUpView directly, without a player, through a three-item playlist. It feeds the view
 * playlist, item, time and related-list events in the order a player would, and reads back its
 * visible flag and title. The related plugin, dispatchers and playlist controller are real objects
 * wired to one main-looper handler and a Robolectric WebView, with null passed for the arguments
 * the test does not need.
 */
package com.jwplayer.ui.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.player.PlaylistController;
import com.longtailvideo.jwplayer.related.JsPlayerBridge;
import com.longtailvideo.jwplayer.related.RelatedEventSender;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.related.model.PlaylistHolder;
import com.longtailvideo.jwplayer.state.WebScriptExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NextUpViewTest {

    private static PlaylistItem item(String title) {
        return new PlaylistItem.Builder().file("asset:///" + title + ".mp4").title(title).build();
    }

    @Test
    public void theCardComesBackAfterACloseAndShortOrEmptyRelatedListsBreakNothing() {
        Context context = RuntimeEnvironment.getApplication();
        Handler handler = new Handler(Looper.getMainLooper());
        PlaylistEventDispatcher playlist = new PlaylistEventDispatcher(handler);
        AdvertisingEventDispatcher advertising = new AdvertisingEventDispatcher(handler);
        PlaybackEventDispatcher playback = new PlaybackEventDispatcher(handler, playlist, advertising);
        WebScriptExecutor scripts = new WebScriptExecutor(context, new WebView(context));
        RelatedPlugin related = new RelatedPlugin(context, playback, playlist, null, new RelatedEventSender(new JsPlayerBridge(scripts)), null);
        NextUpView nextUp = new NextUpView(new ControlsEventDispatcher(handler), playlist, new SeekEventDispatcher(handler, playlist, advertising),
                new ViewableEventDispatcher(handler), advertising, null, new PlaylistController(scripts, new SeekRangeEventDispatcher(handler)),
                related, null, playback);
        // With this offset, the test expects the card to be showing at second 55 of a 60-second
        // item.
        nextUp.attach(new PlayerConfig.Builder().nextUpOffset(-10).build());
        List<PlaylistItem> items = List.of(item("A"), item("B"), item("C"));
        nextUp.onPlaylist(new PlaylistEvent(null, items));

        // Closed during the first item, the card shows again near the end of the second
        nextUp.onPlaylistItem(new PlaylistItemEvent(null, 0, items.get(0)));
        // Both items get the same 55-of-60 time event, so the second visibility check differs from
        // the first only by the close in between.
        nextUp.onTime(new TimeEvent(null, 55, 60));
        assertTrue(nextUp.isUiLayerVisible().getValue());
        nextUp.closeNextUpView();
        nextUp.onPlaylistItem(new PlaylistItemEvent(null, 1, items.get(1)));
        nextUp.onTime(new TimeEvent(null, 55, 60));
        assertTrue(nextUp.isUiLayerVisible().getValue());
        // While the item at index 1 plays, the title offered is the one at index 2, C.
        assertEquals("C", nextUp.getTitle().getValue());

        // An empty related list leaves the playlist's next item to play
        nextUp.onRelatedPlaylist(new PlaylistHolder(new ArrayList<>()));
        // The test only requires that this call returns without throwing when the related list is
        // empty.
        nextUp.playNextPlaylistItem();

        // On the last item a related list shorter than the playlist has nothing to follow
        nextUp.onRelatedPlaylist(new PlaylistHolder(List.of(item("R"))));
        nextUp.onPlaylistItem(new PlaylistItemEvent(null, 2, items.get(2)));
        // Index 2 is the last of three items and the related list holds a single entry, so the
        // expected title is null rather than R.
        assertNull(nextUp.getTitle().getValue());
    }
}
