/*
 * Dispatches events raised by a JS player plugin and produces the JS needed to subscribe to them.
 * The generic enum T supplies the event names, and buildScript binds each name to its position in
 * that list. The JS bridge therefore reports every event as an index plus a JSON string, which the
 * inherited conversion machinery maps back.
 */
package com.longtailvideo.jwplayer.events.handler;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.event.dispatch.BaseEventDispatcher;
import com.longtailvideo.jwplayer.event.parse.EventConverter;
import com.longtailvideo.jwplayer.event.type.EventType2;

/**
 * Event handler for the events of a player plugin.
 */
public final class PluginEventHandler<T extends Enum<T> & EventType2> extends EventHandler<T> {

    /**
     * Names the plugin passed to getPlugin and forms the JS variable name, for example "foo"
     * becomes fooPlugin.
     */
    private final String pluginName;

    public PluginEventHandler(final Handler backgroundThread,
                              final Handler mainThread,
                              final WebView webView,
                              final String providerName,
                              final Class<T> eventNamesEnum,
                              final EventConverter<T> instanceConfig,
                              final BaseEventDispatcher<T>[] eventListeners,
                              final String pluginName) {
        super(backgroundThread, mainThread, webView, providerName, eventNamesEnum, instanceConfig, eventListeners);
        this.pluginName = pluginName;
    }

    @Override
    public final String buildScript() {
        final String pluginInstanceName = pluginName + "Plugin";
        StringBuilder script = new StringBuilder();
        script.append("playerInstance.on(");
        // The plugin named "related" waits for 'relatedReady' before it is looked up, and every
        // other plugin waits for the player's 'ready'.
        script.append(pluginName.equals("related") ? "\'relatedReady\'" : "\'ready\'");
        // The if guard skips all subscriptions when getPlugin returns nothing, so a plugin that is
        // not loaded produces no callbacks.
        script.append(", function(params) { ").append(pluginInstanceName).append(" = playerInstance.getPlugin('")
                .append(pluginName).append("'); if(").append(pluginInstanceName).append(") { ");
        // The loop index is what JS reports back: with event names [a, b], 'a' calls onEvent(0,
        // ...) and 'b' calls onEvent(1, ...). Reordering the enum therefore changes the mapping.
        for (int eventIndex = 0; eventIndex < eventNames.length; eventIndex++) {
            script.append(pluginInstanceName).append(".on('").append(eventNames[eventIndex]).append("', function(params) { ")
                    .append(scriptName).append(".onEvent(").append(eventIndex).append(", JSON.stringify(params)); });");
        }
        script.append("}");
        script.append(" });");
        return script.toString();
    }
}
