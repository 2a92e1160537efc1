/*
 * A single-method contract for something that can be refreshed.
 */
package com.jwplayer.provider;

public interface Refreshable {

    void refresh();
}
