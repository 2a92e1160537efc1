/*
 * Contract for a cast menu: observable icon visibility, connection state, connected device name
 * and found MediaRouter routes, plus calls to begin casting to a route or to disconnect.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.mediarouter.media.MediaRouter;
import com.jwplayer.ui.state.ConnectionState;
import java.util.List;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface CastingMenuViewModel extends IBaseViewModel {

    LiveData<Boolean> isCastIconVisible();

    LiveData<ConnectionState> getCastingState();

    LiveData<String> getCurrentlyCastingDeviceName();

    LiveData<List<MediaRouter.RouteInfo>> getAvailableDevices();

    void disconnect();

    void beginCasting(MediaRouter.RouteInfo routeInfo);
}
