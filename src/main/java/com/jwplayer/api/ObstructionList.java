/*
 * Keeps an ordered list of FriendlyAdObstruction entries, filled either with bare views or with
 * ready-made entries. A bare view is wrapped with purpose OTHER and a null third argument. getList
 * copies each entry's view into a new list. getFriendlyAdObstructions returns the live backing
 * list itself, so a caller's edits to it change this object.
 */
package com.jwplayer.api;

import android.view.View;

import com.jwplayer.pub.api.FriendlyAdObstruction;
import com.jwplayer.pub.api.FriendlyAdObstructions;

import java.util.ArrayList;
import java.util.List;

public final class ObstructionList implements FriendlyAdObstructions {

    private List<FriendlyAdObstruction> obstructions = new ArrayList<>();

    @Override
    public void add(final View friendlyObstruction) {
        obstructions.add(new FriendlyAdObstruction(friendlyObstruction, FriendlyAdObstruction.Purpose.OTHER, null));
    }

    @Override
    public void remove(final View friendlyObstruction) {
        FriendlyAdObstruction obstruction = null;
        // Searches for the first entry whose view equals the argument. If the same view was added
        // twice, one call removes only one copy.
        for (FriendlyAdObstruction ob : obstructions) {
            if (ob.getView().equals(friendlyObstruction)) {
                obstruction = ob;
                break;
            }
        }
        // Removal happens after the loop ends; changing the list inside the for-each would make
        // the iterator throw ConcurrentModificationException.
        if (obstruction != null) {
            obstructions.remove(obstruction);
        }
    }

    @Override
    public void removeAll() {
        obstructions.clear();
    }

    @Override
    public List<View> getList() {
        List<View> friendlyObstructions = new ArrayList<>();
        for (FriendlyAdObstruction obstruction: obstructions) {
            friendlyObstructions.add(obstruction.getView());
        }
        return friendlyObstructions;
    }

    @Override
    public void add(final FriendlyAdObstruction friendlyObstruction) {
        obstructions.add(friendlyObstruction);
    }

    @Override
    public void remove(final FriendlyAdObstruction friendlyObstruction) {
        // Uses List.remove(Object), which drops only the first element equal to the argument and
        // does nothing if none matches.
        obstructions.remove(friendlyObstruction);
    }

    @Override
    public List<FriendlyAdObstruction> getFriendlyAdObstructions() {
        return obstructions;
    }


}
