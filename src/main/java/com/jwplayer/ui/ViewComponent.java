/*
 * View that a UiGroupMediator attaches or detaches; isAttached reports its current state.
 */
package com.jwplayer.ui;

public interface ViewComponent {
    void detach();

    void attach(UiGroupMediator uiGroupMediator);

    boolean isAttached();
}
