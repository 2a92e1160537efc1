/*
 * Keeps a list of runnables that other code in the package fills, and runAll runs them in
 * insertion order, then empties the list.
 */
package com.longtailvideo.jwplayer.vast.omid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RunnableQueue {
    final List<Runnable> runnables = new ArrayList();

    public RunnableQueue() {
    }

    public final void runAll() {
        // Iterates over a copy, so a runnable that changes the list does not disturb the loop.
        Iterator iterator = (new ArrayList(this.runnables)).iterator();

        while (iterator.hasNext()) {
            Runnable runnable = (Runnable) iterator.next();
            runnable.run();
        }

        this.runnables.clear();
    }
}
