/*
 * Bridges a shared AudioPlayer instance to the PlayerHost interface for a radio channel and
 * exposes its state through the inherited LiveData fields. setup starts the channel's stream and
 * registers this object as a player observer tied to the lifecycle owner and also as a lifecycle
 * observer. The owner's ON_DESTROY then stops playback and unregisters it. Every player call gets
 * its Context the same way: a Fragment owner's context, an Activity owner itself, or otherwise
 * null. Player callbacks convert milliseconds to seconds and map buffering flags to playback
 * states.
 */
package hu.quarevo.mediaklikk.media

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import hu.quarevo.mediaklikk.api_23.model.MenuItem
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData
import hu.quarevo.mediaklikk.utils.Utils

class AudioPlayerHost(interfaceListener: PlayerHost.InterfaceListener, val viewLifecycleOwner: LifecycleOwner, playbackSettingListener: Utils.ValueCallback<Boolean>)
    : PlayerHost(playbackSettingListener), AudioPlayer.AudioPlayerEvents, LifecycleEventObserver {

    var interfaceListener: PlayerHost.InterfaceListener

    init {
        this.interfaceListener = interfaceListener
        playbackStateLiveData.value = PlaybackState.IDLE
        // Duration starts as a tiny nonzero value rather than zero; the real value in seconds
        // comes from onDurationUpdate.
        durationLiveData.value = 1e-6
        positionLiveData.value = 0.0
        streamTypeLiveData.value = StreamType.LIVE
    }

    fun setup(menuItem: MenuItem) {
        // Throws ClassCastException if the item's metadata is not channel metadata.
        val metaData = menuItem.metaData as MenuItemMetaData.ChannelMetaData
        val context: Context? = if (viewLifecycleOwner is Fragment) { viewLifecycleOwner.context } else {
            viewLifecycleOwner as? Activity
        }
        AudioPlayer.getInstance(context).startPlayback(metaData.radioStreamUrl, menuItem.name)
        // INITIALIZED is the lowest state above DESTROYED, so observers are registered unless the
        // owner is already destroyed; playback has been started either way.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            AudioPlayer.getInstance(context).observers.addObserver(viewLifecycleOwner, this)
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun play() {
        super.play()
        val context: Context? = if (viewLifecycleOwner is Fragment) { viewLifecycleOwner.context } else {
            viewLifecycleOwner as? Activity
        }
        AudioPlayer.getInstance(context).startPlayback()
    }

    override fun pause() {
        super.pause()
        val context: Context? = if (viewLifecycleOwner is Fragment) { viewLifecycleOwner.context } else {
            viewLifecycleOwner as? Activity
        }
        AudioPlayer.getInstance(context).pausePlayback()
    }

    override fun seek(position: Double) {}

    override fun seekLivePosition() {}

    override fun setMute(mute: Boolean) {
        val context: Context? = if (viewLifecycleOwner is Fragment) { viewLifecycleOwner.context } else {
            viewLifecycleOwner as? Activity
        }
        AudioPlayer.getInstance(context).mute(mute)
        muteLiveData.value = mute
    }

    override fun enableCC(enabled: Boolean) {}

    override fun onPositionUpdate(position: Long) {
        // The player reports milliseconds; for example, 1500 becomes 1.5 seconds.
        positionLiveData.value = position / 1000.0
    }

    override fun onDurationUpdate(duration: Long) {
        durationLiveData.value = duration / 1000.0
    }

    override fun onPlaybackStateUpdate(playWhenReady: Boolean, isBuffering: Boolean) {
        // Buffering reports IDLE whatever playWhenReady is; otherwise playWhenReady picks between
        // PLAYBACK and PAUSED.
        if (isBuffering) {
            playbackStateLiveData.value = PlaybackState.IDLE
        } else {
            playbackStateLiveData.value = if (playWhenReady) PlaybackState.PLAYBACK else PlaybackState.PAUSED
        }
        interfaceListener!!.updateBufferingIcon(isBuffering)
    }

    override fun onPlaybackEnded() {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only destruction is handled here, undoing the registration done in setup.
        if (event == Lifecycle.Event.ON_DESTROY) {
            val context: Context? = if (viewLifecycleOwner is Fragment) { viewLifecycleOwner.context} else {
                viewLifecycleOwner as? Activity
            }
            AudioPlayer.getInstance(context).stopPlayback()
            AudioPlayer.getInstance(context).observers.removeObserver(viewLifecycleOwner, this)
        }
    }
}
