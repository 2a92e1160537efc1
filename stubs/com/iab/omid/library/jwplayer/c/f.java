// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the device volume, 0 to 1.
package com.iab.omid.library.jwplayer.c;

import android.content.Context;
import android.media.AudioManager;

import com.iab.omid.library.jwplayer.a_2;

public final class f {
    public float a_3;

    public static f a() {
        f volume = new f();
        AudioManager audio = (AudioManager) a_2.context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume.a_3 = max > 0 ? (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / max : 0f;
        return volume;
    }
}
