/*
 * Holds the app's shared channel list and featured content, loaded from two JSON endpoints through
 * one lazily created instance. getInstance creates it and keeps the application context. init
 * starts both downloads at once and sets a counter of two; each successful response calls
 * checkIfReady, which reports the combined result to the listener once the counter runs out. A
 * failed request instead reports INIT_FAILURE straight away. getChannels also starts a background
 * reload of channels when the last successful load is more than a minute old.
 */
package hu.quarevo.mediaklikk.model;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import hu.quarevo.mediaklikk.listener.InitListener;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataContext {
    private static final String TAG = "MediaKlikk";
    /**
     * Static so it is shared with every caller; both setters store only getApplicationContext(),
     * and destroy clears it.
     */
    private static Context context;
    private static DataContext instance;
    public static final int INIT_SUCCESS = 1;
    public static final int INIT_FAILURE = 2;

    private Channel[] channels;
    private Featured featured;

    /**
     * Result handed to the listener once both loads finish; a featured parse error lowers it to
     * INIT_FAILURE and checkIfReady resets it after reporting.
     */
    private int initState = INIT_SUCCESS;
    /**
     * Number of successful responses still awaited before the listener is told; init sets it to 2,
     * one per request.
     */
    private int threadsWaiting = 0;
    private InitListener initListener;
    /**
     * Stays null until the first successful channel response, so getChannels starts no reloads
     * before that.
     */
    private Date lastRefreshTime;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static DataContext getInstance(Context c) {
        if (instance == null) {
            context = c.getApplicationContext();
            instance = new DataContext();
        }
        if (context == null)
            context = c.getApplicationContext();
        return instance;
    }

    /**
     * The listener should be set first: both requests start here and each callback reads
     * initListener only when it arrives.
     */
    public void init() {
        threadsWaiting = 2;
        loadChannels();
        loadFeatured();
    }

    /**
     * Clears the singleton only when given the very object held in context, which is the
     * application context, so callers must pass that.
     */
    public static void destroy(Context c) {
        if (c == context) {
            instance = null;
            context = null;
        }
    }

    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    public Channel[] getChannels() {
        // Example: loaded at time t, a call at t+61000 ms reloads and a call at t+30000 ms does
        // not. The timestamp moves before the request starts so repeated calls in that minute fire
        // no more requests; the old array is returned now and swapped when the reply arrives.
        if (lastRefreshTime != null && lastRefreshTime.getTime() + 60000 < new Date().getTime()) {
            lastRefreshTime = new Date();
            loadChannels();
        }
        return channels;
    }

    public Channel getChannelByID(int id) {
        if (channels != null) {
            for (Channel c : channels) {
                if (c.getId() == id)
                    return c;
            }
        }
        return null;
    }

    public Channel getChannelByGuid(String guid) {
        if (channels != null) {
            for (Channel c : channels) {
                if (c.getGuid().contentEquals(guid))
                    return c;
            }
        }
        return null;
    }

    public Featured getFeatured() {
        return featured;
    }

    private void loadChannels() {
        // The two numbers are the plain HTTP and HTTPS ports.
        AsyncHttpClient client = new AsyncHttpClient(80, 443);
        String url = "https://api.service.example/v1/11/hu/mediaklikk/by_content/Channel";
        client.get(url, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                lastRefreshTime = new Date();
                ArrayList<Channel> arrayChannels = new ArrayList<Channel>();
                try {
                    JSONArray json = new JSONArray(s);
                    for (int n = 0; n < json.length(); n++) {
                        // Entries parsed before a JSON error stay in the list, so a partly broken
                        // reply still yields the channels that parsed.
                        arrayChannels.add(new Channel(json.getJSONObject(n)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An empty or unparseable reply keeps any channels already loaded; on the first
                // load it leaves an empty array, so after any success getChannels returns
                // non-null.
                if (arrayChannels.size() == 0) {
                    if (channels == null) {
                        channels = new Channel[0];
                    }
                } else {
                    channels = arrayChannels.toArray(new Channel[arrayChannels.size()]);
                }
                checkIfReady();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Reports failure directly, without decrementing threadsWaiting or changing
                // initState.
                if (initListener != null) {
                    initListener.onInitComplete(INIT_FAILURE);
                }
            }
        });
    }

    private void loadFeatured() {
        AsyncHttpClient client = new AsyncHttpClient(80, 443);
        String url = "https://api.service.example/v1/11/hu/mediaklikk/featured_content";
        client.get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    featured = new Featured(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike channels, a bad featured reply marks the whole init as failed, and
                    // checkIfReady still runs.
                    initState = INIT_FAILURE;
                }

                checkIfReady();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                if (initListener != null) {
                    initListener.onInitComplete(INIT_FAILURE);
                }
            }
        });
    }

    public void checkIfReady() {
        threadsWaiting--;
        // Using <= means channel reloads from getChannels, which push the counter below zero, also
        // reach the listener.
        if (threadsWaiting <= 0) {
            if (initListener != null) {
                initListener.onInitComplete(initState);
                // Reset only when a listener received the result; without one, a failure state
                // carries over to the next report.
                initState = INIT_SUCCESS;
            }
        }
    }
}
