/*
 * Sends calls to jwplayer.mobileSdk.trigger through the executor, and hands out the PlayerBridge
 * it was built with. Arguments are inserted into the script text as they are, without quoting, so
 * callers must pass ready JavaScript literals; an event named time must be passed as 'time',
 * quotes included.
 */
package com.longtailvideo.jwplayer.state;

public final class PlayerEventSender implements JsPlayerProxy {

    private static final String[] ACTIONS = new String[] { "open", "close", "play"};
    private final JavascriptExecutor executor;
    private final PlayerBridge playerInstance;

    public PlayerEventSender(JavascriptExecutor executor, PlayerBridge playerInstance) {
        this.executor = executor;
        this.playerInstance = playerInstance;
    }

    @Override
    public final PlayerBridge getCallbacks() {
        return playerInstance;
    }

    @Override
    public final void invokeScript(String provider) {
        // Two format passes: the first puts the trigger call inside the oldState guard, and the
        // second fills the remaining %s with provider. Provider x gives trigger('stateChange',
        // 'x', 'states.' + oldState.toUpperCase()). Nothing fires when the page's oldState is
        // 'buffering'.
        String PLAYER_STATE_CHANGE_SCRIPT =
                String.format("if (oldState !== 'buffering') { %s }",
                "jwplayer.mobileSdk.trigger('stateChange', '%s', 'states.' + oldState.toUpperCase());");
        executor.execute(String.format(PLAYER_STATE_CHANGE_SCRIPT, provider), true, true);
    }

    @Override
    public final void invokeScript(String event, String action) {
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s);", event, action), true, true);
    }

    @Override
    public final void invokeScript(String event, String action, String data) {
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s);", event, action, data), true, true);
    }

    @Override
    public final void invokeScript(String event, String action, String data, String rechargeAdBreaks) {
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s);", event, action, data, rechargeAdBreaks), true, true);
    }

    @Override
    public final void invokeScript(String event, String action, String data, String rechargeAdBreaks, String currentAdBreakStartTime) {
        executor.execute(String.format("jwplayer.mobileSdk.trigger(%s, %s, %s, %s, %s);", event, action, data, rechargeAdBreaks, currentAdBreakStartTime), true, true);
    }

}
