/*
 * Callback that receives one boolean when a visibility changes.
 */
package com.jwplayer.ui;

public interface VisibilityListener {
    void setObstructionVisible(boolean visible);
}
