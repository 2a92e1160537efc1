/*
 * Round-trips a player config through JSON with the helper from its provider. The config holds one
 * playlist item with two caption tracks and an item-level pre-roll, plus a VAST advertising config
 * with its own mid-roll and OMID settings. After serialising, the test parses the JSON text back
 * and checks that the playlist, tracks, both ad schedules and OMID settings come through
 * unchanged.
 */
package com.jwplayer.api.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayerConfigJsonHelperTest {

    @Test
    public void playerConfigGoesToJsonAndBack() throws Exception {
        // The item-level break uses a tag and offset that differ from the config-level one, so
        // after parsing each schedule can be checked separately.
        AdBreak preroll = new AdBreak.Builder().tag("/ads/pre.xml").offset("pre").build();
        // The second caption has no label and no default flag, which the test later expects to
        // parse as not default.
        PlaylistItem item = new PlaylistItem.Builder()
                .file("/videos/news.m3u8")
                .title("Híradó")
                .mediaId("abcd1234")
                .tracks(Arrays.asList(
                        new Caption.Builder().file("/subs/hu.vtt").label("magyar").kind(CaptionType.CAPTIONS).isDefault(true).build(),
                        new Caption.Builder().file("/subs/chapters.vtt").kind(CaptionType.CHAPTERS).build()))
                .adSchedule(Collections.singletonList(preroll))
                .build();
        PlayerConfig config = new PlayerConfig.Builder()
                .playlist(Collections.singletonList(item))
                .autostart(true)
                .advertisingConfig(new VastAdvertisingConfig.Builder()
                        .schedule(Collections.singletonList(new AdBreak.Builder().tag("/ads/mid.xml").offset("30").build()))
                        .omidConfig(new OmidConfig.Builder().isOmidEnabled(true).allowedVendors(Collections.singletonList("vendor.example")).build())
                        .build())
                .build();

        PlayerConfigJsonHelper helper = PlayerConfigJsonHelperProvider.providePlayerConfigJsonHelperInstance();
        JSONObject json = helper.toJson(config);
        // Lowercased, so only the client name matters and not its letter case.
        assertEquals("vast", json.getJSONObject("advertising").getString("client").toLowerCase());

        // Parsing the string rather than reusing the object sends the config through full text
        // serialisation.
        PlayerConfig parsed = helper.parseJsonString(json.toString());
        assertTrue(parsed.getAutostart());
        PlaylistItem parsedItem = parsed.getPlaylist().get(0);
        assertEquals("/videos/news.m3u8", parsedItem.getFile());
        assertEquals("Híradó", parsedItem.getTitle());
        assertEquals(2, parsedItem.getTracks().size());
        Caption subtitles = parsedItem.getTracks().get(0);
        assertEquals("magyar", subtitles.getLabel());
        assertEquals(CaptionType.CAPTIONS, subtitles.getKind());
        assertTrue(subtitles.isDefault());
        assertEquals(CaptionType.CHAPTERS, parsedItem.getTracks().get(1).getKind());
        assertFalse(parsedItem.getTracks().get(1).isDefault());
        assertEquals("pre", parsedItem.getAdSchedule().get(0).getOffset());
        // getTag returns a list, and the single tag set above is at index 0.
        assertEquals("/ads/pre.xml", parsedItem.getAdSchedule().get(0).getTag().get(0));
        // No VMAP schedule was set on the item, so none may appear after parsing.
        assertNull(parsedItem.getVMAPSchedule());
        VastAdvertisingConfig ads = (VastAdvertisingConfig) parsed.getAdvertisingConfig();
        assertEquals("30", ads.getSchedule().get(0).getOffset());
        assertEquals("/ads/mid.xml", ads.getSchedule().get(0).getTag().get(0));
        assertTrue(ads.getOmidConfig().isOmidEnabled());
        // The vendor list is compared whole, so order and length must both survive.
        assertEquals(Collections.singletonList("vendor.example"), ads.getOmidConfig().getAllowedVendors());
    }
}
