package com.jwplayer.ui.util;

import com.jwplayer.pub.api.UiGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that stores the uiGroups.
 */
public final class UiGroups {
    public static final List<UiGroup> groups = new ArrayList<UiGroup>() {};
}
