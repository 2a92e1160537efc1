/*
 * Shows a grid of channels taken from DataContext, filtered by the radio flag and the channel type
 * stored in the fragment arguments, and opens a per-channel screen on tap. getLiveChannels
 * rebuilds the list and the adapter from scratch. It runs when the view is created, on resume, and
 * every minute through mHandlerTask, which reposts itself until onPause removes it. The arguments
 * must come from newInstance, since both onCreateView and getLiveChannels read them.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.ChannelsAdapter;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.model.DataContext;
import hu.quarevo.mediaklikk.model.Program;

import java.util.ArrayList;

public class ListLiveFragment extends Fragment {

    public ArrayList<Channel> channels;
    public GridView gridList;
    private ChannelsAdapter adapter;
    Handler mHandler = new Handler();
    private ChannelsFragment.ChannelType channelType;

    // refreshes the channel list every minute
    Runnable mHandlerTask = new Runnable()
    {
        @Override
        public void run() {
            getLiveChannels();
            mHandler.postDelayed(mHandlerTask, 60000);
        }
    };

    public static ListLiveFragment newInstance(boolean isRadio, ChannelsFragment.ChannelType type) {

        ListLiveFragment fragment = new ListLiveFragment();

        Bundle args = new Bundle();
        args.putBoolean("isRadio", isRadio);
        args.putSerializable("channelType", type);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = (View) inflater.inflate(R.layout.fragment_list_live, container, false);

        // Read before any refresh, because getLiveChannels and the click handler both branch on
        // channelType.
        channelType = (ChannelsFragment.ChannelType) getArguments().get("channelType");

        gridList = (GridView) view.findViewById(R.id.Gridlive);
        gridList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Channel channel = (Channel) parent.getItemAtPosition(position);
                Program program = channel.getNowPlaying();
                Fragment fragment = null;

                // Videos is the only type that also branches on the channel: radio channels open
                // podcasts and TV channels open videos.
                switch (channelType) {
                    case CHANNEL_TYPE_LIVE:
                        fragment = new LiveFragment();
                        break;
                    case CHANNEL_TYPE_VIDEOS:
                        if (channel.isRadio()) {
                            //podcast
                            fragment = new PodcastsFragment();
                        } else {
                            //video
                            fragment = new VideosFragment();
                        }
                        break;
                    case CHANNEL_TYPE_GUIDE:
                        fragment = new GuidePagerFragment();
                        break;
                    case CHANNEL_TYPE_CHANNEL:
                        fragment = new ChannelFragment();
                        break;
                }

                // The destination receives the tapped channel and its currently playing program;
                // addToBackStack lets Back return to this grid.
                Bundle args = new Bundle();
                args.putParcelable("channel", channel);
                args.putParcelable("program", program);
                fragment.setArguments(args);

                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment, null).addToBackStack(null).commit();
            }
        });

        //fill data
        getLiveChannels();
        mHandler.postDelayed(mHandlerTask, 60000);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getLiveChannels();
        mHandler.postDelayed(mHandlerTask, 60000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending task stops the minute refresh while the fragment is not in the
        // foreground.
        mHandler.removeCallbacks(mHandlerTask);
    }

    public void getLiveChannels() {
        final boolean isRadio = getArguments().getBoolean("isRadio");
        // A fresh list is built on each call, so a refresh never keeps channels that DataContext
        // no longer returns; a null array yields an empty grid.
        channels = new ArrayList<>();

        Channel[] inputList = DataContext.getInstance(getContext()).getChannels();

        if (inputList != null) {
            for (int i = 0; i < inputList.length; i++) {
                if (channelType == ChannelsFragment.ChannelType.CHANNEL_TYPE_LIVE) {
                    // Live needs a playable stream for the channel's kind: TV needs a non-empty
                    // stream id and radio a non-empty audio stream. For example, a radio channel
                    // with an empty audio stream is dropped, while its stream id is not checked.
                    if (((!inputList[i].isRadio() && inputList[i].getStreamId() != null && inputList[i].getStreamId().length() != 0) || inputList[i].isRadio()) && ((inputList[i].isRadio() && inputList[i].getAudioStream() != null && inputList[i].getAudioStream().length() != 0) || !inputList[i].isRadio())) {
                        if (inputList[i].isRadio() == isRadio) {
                            channels.add(inputList[i]);
                        }
                    }
                } else {
                    if (channelType == ChannelsFragment.ChannelType.CHANNEL_TYPE_VIDEOS) {
                        // Videos keeps radio channels with podcasts and TV channels with VODs; the
                        // guide and channel types below are filtered only on the radio flag.
                        if (((inputList[i].isRadio() && inputList[i].hasPodcasts()) || (!inputList[i].isRadio() && inputList[i].hasVods())) && inputList[i].isRadio() == isRadio) {
                            channels.add(inputList[i]);
                        }
                    } else {
                        if (inputList[i].isRadio() == isRadio) {
                            channels.add(inputList[i]);
                        }
                    }
                }
            }
        }

        // The last argument is true only for the live type, and the adapter is replaced rather
        // than updated on each refresh.
        adapter = new ChannelsAdapter(getActivity(), channels, channelType == ChannelsFragment.ChannelType.CHANNEL_TYPE_LIVE);
        gridList.setAdapter(adapter);
    }

}
