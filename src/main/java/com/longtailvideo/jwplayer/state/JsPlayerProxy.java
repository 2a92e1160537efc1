package com.longtailvideo.jwplayer.state;

/**
 * An interface for invoking player script functions with string arguments.
 */
public interface JsPlayerProxy {
    /**
     * Invokes a script function with no arguments.
     */
    void invokeScript(String function);

    /**
     * Invokes a script function with one argument.
     */
    void invokeScript(String function, String arg1);

    /**
     * Invokes a script function with two arguments.
     */
    void invokeScript(String function, String arg1, String arg2);

    /**
     * Invokes a script function with three arguments.
     */
    void invokeScript(String function, String arg1, String arg2, String arg3);

    /**
     * Invokes a script function with four arguments.
     */
    void invokeScript(String function, String arg1, String arg2, String arg3, String arg4);

    /**
     * Returns the player callbacks.
     */
    PlayerBridge getCallbacks();
}
