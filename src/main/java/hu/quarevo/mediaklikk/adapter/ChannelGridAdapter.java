/*
 * Shows channel entries as grid cells: each cell loads the channel logo with Glide, reports taps
 * to a Listener and, when enabled, shows the program currently on air. Each ChannelItemVH goes
 * through a fixed order. onBindViewHolder calls attach, which records the channel metadata, and
 * only later does attaching to the window call bindObservables, which reads that channel to
 * subscribe to its ProgramGuide. Detaching calls releaseObservables to unsubscribe, so a cell
 * receives program events only while it is on screen.
 */
package hu.quarevo.mediaklikk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.store.epg.ProgramGuide;
import hu.quarevo.mediaklikk.store.epg.ProgramGuideEvents;

import java.util.ArrayList;
import java.util.List;

public class ChannelGridAdapter extends RecyclerView.Adapter<ChannelGridAdapter.ChannelItemVH> {
    /**
     * Replaced as a whole by setChannelList; it starts empty, so getItemCount returns 0 before any
     * list arrives.
     */
    private List<MenuItem> channels = new ArrayList<>();
    /**
     * When false, cells never call ProgramGuide and the now-playing views stay hidden.
     */
    private final boolean displayCurrentShow;
    private final Listener listener;
    /**
     * Passed to ProgramGuide both when adding and when removing a listener, so each subscription
     * is tied to this owner.
     */
    private final LifecycleOwner parentLifecycle;

    public ChannelGridAdapter(boolean showMetaData, LifecycleOwner parentLifecycle, Listener listener) {
        this.listener = listener;
        this.displayCurrentShow = showMetaData;
        this.parentLifecycle = parentLifecycle;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every cell; a null list would
     * make getItemCount throw.
     */
    public void setChannelList(List<MenuItem> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public ChannelItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        return new ChannelItemVH(view);
    }

    @Override
    public void onBindViewHolder(ChannelItemVH holder, int position) {
        // attach must run here, before the holder is attached to the window, because
        // bindObservables reads the channel that attach sets.
        holder.attach(channels.get(position));
    }

    @Override
    public void onViewAttachedToWindow(ChannelItemVH holder) {
        super.onViewAttachedToWindow(holder);
        // Subscribing on attach and unsubscribing on detach limits program updates to cells that
        // are visible.
        holder.bindObservables();
    }

    @Override
    public void onViewDetachedFromWindow(ChannelItemVH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.releaseObservables();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * ViewHolder for a channel item, optionally showing the program currently on air
     */
    class ChannelItemVH extends RecyclerView.ViewHolder implements ProgramGuideEvents.Listener {
        ImageView channelImage;
        TextView nowPlaying;
        TextView nowTitle;
        /**
         * Set by attach and read by bindObservables and releaseObservables to choose the channel's
         * guide.
         */
        private MenuItemMetaData.ChannelMetaData channel;

        private ChannelItemVH(View itemView) {
            super(itemView);

            itemView.setTag(this);
            channelImage = (ImageView) itemView.findViewById(R.id.channel_image);

            nowPlaying = (TextView) itemView.findViewById(R.id.item_channel_now);
            nowTitle = (TextView) itemView.findViewById(R.id.item_channel_now_title);
        }

        public void attach(MenuItem item) {
            // Every MenuItem given to this adapter must carry ChannelMetaData, or this cast
            // throws.
            channel = (MenuItemMetaData.ChannelMetaData)item.getMetaData();
            // Hides program text left over from the channel this recycled holder showed before;
            // bindObservables shows it again if a program is on air.
            nowPlaying.setVisibility(View.GONE);
            nowTitle.setVisibility(View.GONE);

            Glide.with(itemView)
                    .load(channel.logoAssetUri())
                    .fitCenter()
                    .into(channelImage);

            // Init Click listener
            itemView.setOnClickListener(view -> listener.onChannelSelected(item));
        }

        void bindObservables() {
            if (displayCurrentShow) {
                // The callback first shows the program on air now, then registers this holder for
                // later start and end events.
                ProgramGuide.getInstance(channel.getChannelId(), true, pg -> {
                    // observe current show event
                    displayCurrentProgramItem(pg.getCurrentProgramItem());

                    pg.addListener(parentLifecycle, this);
                });
            }
        }

        void releaseObservables() {
            if (displayCurrentShow) {
                // remove observer
                ProgramGuide.getInstance(channel.getChannelId(), false, pg -> {
                    pg.removeListener(parentLifecycle, this);
                });
            }
        }

        @Override
        public void onProgramGuideEvent(ProgramGuideEvents.EventType type, ProgramItem programItem) {
            // Event types other than these two are ignored and leave the cell unchanged.
            switch (type) {
                case PROGRAM_STARTED:
                    displayCurrentProgramItem(programItem);
                    break;
                case PROGRAM_ENDED:
                    displayCurrentProgramItem(null);
                    break;
            }
        }

        /**
         * A null item hides both views; otherwise the fixed label and the program title are shown.
         */
        private void displayCurrentProgramItem(ProgramItem programItem) {
            // current show
            if (programItem != null) {
                this.nowPlaying.setVisibility(View.VISIBLE);
                this.nowTitle.setVisibility(View.VISIBLE);
                this.nowTitle.setBackgroundResource(R.drawable.background_lilac);
                this.nowTitle.setText("MOST MŰSORON");
                this.nowPlaying.setText(programItem.getTitle());
            } else {
                this.nowPlaying.setVisibility(View.GONE);
                this.nowTitle.setVisibility(View.GONE);
            }
        }
    }

    public interface Listener {
        void onChannelSelected(MenuItem item);
    }
}
