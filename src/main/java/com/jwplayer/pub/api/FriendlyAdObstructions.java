/*
 * Obstructions can be given as plain Views or as FriendlyAdObstruction objects, and there is one
 * list getter for each form.
 */
package com.jwplayer.pub.api;

import android.view.View;

import java.util.List;

public interface FriendlyAdObstructions {
    void add(View friendlyObstruction);

    void add(FriendlyAdObstruction friendlyObstruction);

    void remove(View friendlyObstruction);

    void remove(FriendlyAdObstruction friendlyObstruction);

    void removeAll();

    List<View> getList();

    List<FriendlyAdObstruction> getFriendlyAdObstructions();
}
