/*
 * Caches shows by id in one process-wide instance and hands them to callbacks. loadShows fetches
 * the full show list once, tagging each show with a TV or radio type taken from the channels menu,
 * and answers later calls from the cache. loadShow serves a cached show only when it is not brief;
 * otherwise it fetches that one show, replaces the entry and passes its videos and podcasts to
 * VideoStore and PodcastStore. Fetches complete through CoroutineBridge callbacks, so results
 * arrive asynchronously.
 */
package hu.quarevo.mediaklikk.store;

import android.util.Log;

import androidx.annotation.NonNull;

import hu.quarevo.mediaklikk.api.ApiDependencies;
import hu.quarevo.mediaklikk.api_23.model.ContentType;
import hu.quarevo.mediaklikk.api_23.model.Menu;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.requests.FindContentTask;
import hu.quarevo.mediaklikk.api_23.requests.GetShowsTask;
import hu.quarevo.mediaklikk.api_23.type.ChannelType;
import hu.quarevo.mediaklikk.api_23.type.MenuItemType;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ShowStore {

    private static ShowStore instance;
    /**
     * Set only after a successful list fetch. While it is false, every loadShows call fetches
     * again, so a failed fetch is retried on the next call.
     */
    private boolean exhaustiveQueryCompleted = false;
    /**
     * loadShows replaces this map as a whole, while loadShow and storeShow put single entries into
     * whichever map is current.
     */
    private ConcurrentHashMap<String, Show> showMap = new ConcurrentHashMap<>();

    public static ShowStore getInstance() {
        if (instance == null) {
            synchronized (ShowStore.class) {
                if (instance == null) {
                    instance = new ShowStore();
                }
            }
        }

        return instance;
    }

    /**
     * The callback always gets a fresh ArrayList copy of the cached values, so the caller can
     * change the list without touching the cache.
     */
    public void loadShows(@NonNull ShowListAvailable showListAvailable) {
        if (!exhaustiveQueryCompleted) {

            // Maps channel id to type. A CHANNEL menu item whose channel type is TV becomes TV,
            // and every other channel type becomes RADIO.
            HashMap<String, Channel.Type> channelTypeMap = new HashMap<>();

            // Reads the current value of the channels menu held by MenuRepository, so that menu
            // has to be loaded before this call.
            @SuppressWarnings("ConstantConditions")
            Menu channelMenu = MenuRepository.INSTANCE.get(ApiDependencies.INSTANCE.getChannelsMenuId()).getValue();


            for (int i = 0; i < channelMenu.getItems().size(); i++) {
                MenuItem menuItem = channelMenu.getItems().get(i);
                if (menuItem.getType() == MenuItemType.CHANNEL) {
                    MenuItemMetaData.ChannelMetaData menuItemMetaData = (MenuItemMetaData.ChannelMetaData) menuItem.getMetaData();
                    channelTypeMap.put(menuItemMetaData.getChannelId(), menuItemMetaData.getChannelType() == ChannelType.TV ? Channel.Type.TV : Channel.Type.RADIO);
                }
            }

            // GetShowsTask runs as a coroutine. The second lambda gets its result and the third
            // gets the failure.
            CoroutineBridge.suspend(continuation -> GetShowsTask.invoke(continuation), result -> {
                List<hu.quarevo.mediaklikk.api_23.model.Show> shows = (List<hu.quarevo.mediaklikk.api_23.model.Show>) result;
                ConcurrentHashMap<String, Show> newShowMap = new ConcurrentHashMap<>();
                for (int i = 0; i < shows.size(); i++) {
                    // A show without a channel is logged by title and left out of the cache. A
                    // show whose channel id is not in channelTypeMap gets a null type.
                    if (shows.get(i).getChannel() != null) {
                        String channelId = shows.get(i).getChannel().getChannelId();
                        Show newShow = new Show(shows.get(i), channelTypeMap.get(channelId));
                        newShowMap.put(shows.get(i).getId(), newShow);

                    } else {
                        Log.e("channel", shows.get(i).getTitle());
                    }
                }
                // The new map is filled first and then swapped in, so readers see either the old
                // map or the complete new one.
                showMap = newShowMap;
                exhaustiveQueryCompleted = true;

                showListAvailable.onShowListAvailable(new ArrayList<>(newShowMap.values()));

            }, e -> {
                Log.e("ShowStore", "Loading shows failed: " + e);
                // On failure the callback still fires, with whatever the cache held before; before
                // the first success that is an empty list.
                showListAvailable.onShowListAvailable(new ArrayList<>(showMap.values()));
                return null;
            });

        } else {
            showListAvailable.onShowListAvailable(new ArrayList<>(showMap.values()));
        }
    }

    public void loadShow(@NonNull String showId, @NonNull ShowAvailable showAvailable, GraphQLQuery.QueryFailureListener failureListener) {
        // Entries stored by loadShows can be brief, and only a non-brief entry is answered without
        // a fetch.
        if (showMap.containsKey(showId) && !showMap.get(showId).isBrief) {
            // complete version is available
            showAvailable.onShowAvailable(showMap.get(showId));
        } else {
            CoroutineBridge.suspend(continuation -> FindContentTask.invoke(showId, ContentType.SHOW, continuation), result -> {
                final hu.quarevo.mediaklikk.api_23.model.Show showResponse = (hu.quarevo.mediaklikk.api_23.model.Show) result;
                if (showResponse != null) {
                    // The fetched show is built with a null channel type and overwrites any brief
                    // entry under the same id.
                    Show show = new Show(showResponse, null);
                    showMap.put(showId, show);
                    // store videos and podcasts we got from show
                    if (show.videoList != null) {
                        Utils.forEach(show.videoList, video -> {
                            VideoStore.getInstance().storeItem(video);
                        });
                    }


                    if (show.podcastList != null) {
                        Utils.forEach(show.podcastList, podcast -> {
                            PodcastStore.getInstance().storeItem(podcast);
                        });
                    }

                    showAvailable.onShowAvailable(show);
                }
            }, e -> {
                // The failure is reported with a null argument.
                failureListener.onFailure(null);
                return null;
            });
        }
    }

    public Show getShow(String id) {
        return showMap.get(id);
    }

    public void storeShow(Show show) {
        showMap.put(show.id, show);
    }

    public interface ShowAvailable {
        void onShowAvailable(Show show);
    }

    public interface ShowListAvailable {
        void onShowListAvailable(ArrayList<Show> showList);
    }

}
