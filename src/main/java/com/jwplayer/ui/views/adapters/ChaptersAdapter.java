/*
 * Shows chapter cues in a RecyclerView, one row per cue with its title, its start time and, when
 * the view model can supply one, a thumbnail. Tapping a row asks the view model to seek to that
 * cue and then to hide the chapter menu. The Formatter and StringBuilder are passed in by the
 * caller and reused for every time string this adapter formats.
 */
package com.jwplayer.ui.views.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.controls.ChapterListViewModel;
import com.longtailvideo.jwplayer.R;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Binds VttCue to a view.
 */
public final class ChaptersAdapter extends RecyclerView.Adapter {

    private Formatter formatter;
    private StringBuilder formatBuilder;
    private ChapterListViewModel chaptersViewModel;
    public List<VttCue> chapters;

    public ChaptersAdapter(ChapterListViewModel chaptersViewModel, final Formatter formatter, final StringBuilder formatBuilder) {
        this.formatter = formatter;
        this.formatBuilder = formatBuilder;
        chapters = new ArrayList<>();
        this.chaptersViewModel = chaptersViewModel;
    }

    @Override
    public final int getItemCount() {
        // The list is public and can be replaced from outside, so a null list counts as zero rows
        // instead of throwing.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.components_chapters_item, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ChapterViewHolder view = (ChapterViewHolder) holder;
        final VttCue chapter = chapters.get(position);
        // The cue is stored on the row itself and read back in the click handler, so a click
        // always acts on the cue last bound to that row, even after recycling.
        view.itemView.setTag(chapter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeking comes before hiding the menu, so the jump is requested while the menu is
                // still open.
                chaptersViewModel.seekToChapter((VttCue) view.getTag());
                chaptersViewModel.hideChapterMenu();
            }
        });

        Bitmap chapImg = chaptersViewModel.getThumbnailForChapter(chapter);
        // Rows are recycled, so visibility must be set on both branches; GONE lets a row without a
        // thumbnail collapse instead of keeping an empty image slot.
        if (chapImg != null) {
            view.thumbnail.setVisibility(View.VISIBLE);
            view.thumbnail.setImageBitmap(chapImg);
        } else {
            view.thumbnail.setVisibility(View.GONE);
        }
        view.title.setText(chapter.getText());
        // Start times are in seconds and the cast drops any fraction: a cue at 75.9 s becomes 75
        // s, then 75000 ms, which Util.getStringForTime writes as "01:15".
        view.timestamp.setText(Util.getStringForTime(formatBuilder, formatter, TimeUnit.SECONDS.toMillis((long) chapter.getStartTime())));
    }

    public final class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView timestamp;
        ImageView thumbnail;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.chapter_title);
            timestamp = itemView.findViewById(R.id.chapter_timestamp);
            thumbnail = itemView.findViewById(R.id.chapter_img);
        }
    }
}
