/*
 * Declares three single-method callback interfaces for the related events: open receives the
 * method, the related file and the items; close receives a method string; play receives the item,
 * the auto flag and the position.
 */
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;

public interface RelatedPluginEvents {
    interface OnRelatedOpenListener extends EventListener {
        void onRelatedOpen(RelatedOpenEvent relatedOpenEvent);
    }

    interface OnRelatedCloseListener extends EventListener {
        void onRelatedClose(RelatedCloseEvent relatedCloseEvent);
    }

    interface OnRelatedPlayListener extends EventListener {
        void onRelatedPlay(RelatedPlayEvent relatedPlayEvent);
    }
}
