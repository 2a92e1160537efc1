/*
 * Holds exceptions keyed by integer identifier, plus a mutable attempt counter.
 */
package com.longtailvideo.jwplayer.event.parse;

import java.util.HashMap;
import java.util.Map;

public final class ExceptionTracker {
    public final Map<Integer, Exception> exceptions = new HashMap<>();
    public int attempts;
}
