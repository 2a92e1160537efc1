/*
 * Groups a JavascriptExecutor with a list of pending commands and the command in progress. The
 * list is package-private and starts empty.
 */
package com.longtailvideo.jwplayer.state;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds queued commands, the current command and the JavascriptExecutor that runs them.
 */
public final class CommandQueue {

    public final JavascriptExecutor executor;
    public Command currentCommand;
    final List<Command> queue = new ArrayList<>();

    public CommandQueue(JavascriptExecutor executor) {
        this.executor = executor;
    }

}
