/*
 * Backs the quality-level submenu, keeping the level list, selection and icon visibility held by
 * SubmenuViewModel plus a label describing the visual quality. LEVELS, LEVELS_CHANGED,
 * VISUAL_QUALITY and PLAYLIST_ITEM events update that state between attach and detach. When a new
 * level list arrives, it tries to keep the previous choice: first by matching labels exactly, by
 * resolution text or by bitrate text, then by numeric bitrate, pushing any track change to
 * VideoQualityController. User selections go to the controller as positions in the level list. The
 * menu icon is shown only when more than one level exists.
 */
package com.jwplayer.ui.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controllers.VideoQualityController;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;
import com.jwplayer.ui.UserInteractionListener;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QualityLevelMenu extends SubmenuViewModel<QualityLevel> implements VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnVisualQualityListener, QualityLevelMenuViewModel {
   /**
    * Flag 2 is Pattern.CASE_INSENSITIVE; captures a resolution token such as "1080p" from "HD
    * 1080p".
    */
   private static final Pattern RESOLUTION_PATTERN = Pattern.compile("([0-9]+p)", 2);
   /**
    * Captures digits, an optional space and "kbps". Because captures are compared with
    * equalsIgnoreCase, "800 kbps" and "800kbps" count as different.
    */
   private static final Pattern BITRATE_PATTERN = Pattern.compile("([0-9]+ ?kbps)", 2);
   private LocalizedStrings localizedStrings;
   private LevelsEventDispatcher levelsEventDispatcher;
   private PlaylistEventDispatcher playlistEventDispatcher;
   private VideoQualityController qualityController;
   private MutableLiveData<String> visualQualityLabel;
   /**
    * Prefix of the visual-quality label; attach replaces it with the localized auto text.
    */
   public String defaultLabel = "Auto";

   @Override
   public final void selectItem(Object item) {
      this.onItemSelected((QualityLevel)item);
   }

   /**
    * Arguments are wired by type: the ControlsEventDispatcher and UserInteractionListener go to
    * the superclass, the PlaylistEventDispatcher is used for item changes, and the
    * VideoQualityController receives selections.
    */
   public QualityLevelMenu(LocalizedStrings localizedStrings, LevelsEventDispatcher wrapper, PlaylistEventDispatcher qualityEventDispatcher, ControlsEventDispatcher playlistEventDispatcher, UserInteractionListener controlsEventDispatcher, VideoQualityController userInteractionListener) {
      super(playlistEventDispatcher, UiGroup.SETTINGS_QUALITY_SUBMENU, controlsEventDispatcher);
      this.localizedStrings = localizedStrings;
      this.levelsEventDispatcher = wrapper;
      this.playlistEventDispatcher = qualityEventDispatcher;
      this.qualityController = userInteractionListener;
      this.visualQualityLabel = new MutableLiveData();
   }

   @Override
   public final void attach(PlayerConfig playerConfig) {
      super.attach(playerConfig);
      this.defaultLabel = this.localizedStrings.getAutoQualityText();
      this.levelsEventDispatcher.addListener(LevelsEventType.LEVELS, this);
      this.levelsEventDispatcher.addListener(LevelsEventType.LEVELS_CHANGED, this);
      this.levelsEventDispatcher.addListener(LevelsEventType.VISUAL_QUALITY, this);
      this.playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
      this.visualQualityLabel.setValue(this.defaultLabel);
      // The icon stays hidden until a LEVELS event supplies more than one level.
      this.menuIconVisible.setValue(Boolean.FALSE);
   }

   @Override
   public final LiveData<String> getVisualQualityLabel() {
      return this.visualQualityLabel;
   }

   @Override
   public final void onItemSelected(QualityLevel item) {
      super.selectItem(item);
      // The controller receives the item's position in the current list. An item not in the list
      // gives -1, so nothing is sent.
      int index = ((List)this.items.getValue()).indexOf(item);
      if (index >= 0 && index < ((List)this.items.getValue()).size()) {
         this.qualityController.setCurrentQuality(index);
      }

   }

   @Override
   public final LiveData<Boolean> isMenuIconVisible() {
      return this.menuIconVisible;
   }

   @Override
   public final void detach() {
      super.detach();
      this.levelsEventDispatcher.removeListener(LevelsEventType.LEVELS, this);
      this.levelsEventDispatcher.removeListener(LevelsEventType.LEVELS_CHANGED, this);
      this.levelsEventDispatcher.removeListener(LevelsEventType.VISUAL_QUALITY, this);
      this.playlistEventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
      // Clearing items and selection means a later attach cannot carry an old selection into new
      // levels.
      this.items.setValue(null);
      this.selectedItem.setValue(null);
   }

   @Override
   public final void release() {
      super.release();
      this.levelsEventDispatcher = null;
      this.playlistEventDispatcher = null;
      this.localizedStrings = null;
      this.qualityController = null;
   }

   @Override
   public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
      // A new playlist item clears the levels and hides the icon until its own LEVELS event
      // arrives.
      this.items.setValue(null);
      this.menuIconVisible.setValue(Boolean.FALSE);
   }

   @Override
   public final void onLevels(LevelsEvent levelsEvent) {
      // The event's index is used unless a previous selection can be matched in the new list.
      int currentQualityIndex = levelsEvent.getCurrentQualityIndex();
      if (this.selectedItem.getValue() != null) {
         QualityLevel selected = (QualityLevel)this.selectedItem.getValue();
         List<QualityLevel> levels = levelsEvent.getLevels();
         boolean labelMatched = false;
         Iterator<QualityLevel> iterator = levels.iterator();

         // Prefer a level whose label, resolution or bitrate text matches the current selection.
         while(iterator.hasNext()) {
            QualityLevel level = iterator.next();
            String label = level.getLabel();
            String selectedLabel = selected.getLabel();
            boolean matches = true;
            // If the labels differ, it compares extracted resolutions, then bitrates; a side with
            // no token never matches. For example, "HD 720p" matches a selected "720p 1500 kbps"
            // through "720p".
            if (!label.equals(selectedLabel)) {
               Matcher resolutionMatcher = RESOLUTION_PATTERN.matcher(label);
               String resolution;
               if (resolutionMatcher.find()) {
                  resolution = resolutionMatcher.group(1);
               } else {
                  resolution = "";
               }

               Matcher selectedResolutionMatcher = RESOLUTION_PATTERN.matcher(selectedLabel);
               String selectedResolution;
               if (selectedResolutionMatcher.find()) {
                  selectedResolution = selectedResolutionMatcher.group(1);
               } else {
                  selectedResolution = "";
               }

               if (resolution.isEmpty() || selectedResolution.isEmpty() || !resolution.equalsIgnoreCase(selectedResolution)) {
                  Matcher bitrateMatcher = BITRATE_PATTERN.matcher(label);
                  String bitrate;
                  if (bitrateMatcher.find()) {
                     bitrate = bitrateMatcher.group(1);
                  } else {
                     bitrate = "";
                  }

                  Matcher selectedBitrateMatcher = BITRATE_PATTERN.matcher(selectedLabel);
                  String selectedBitrate = "";
                  if (selectedBitrateMatcher.find()) {
                     selectedBitrate = selectedBitrateMatcher.group(1);
                  }

                  if (bitrate.isEmpty() || selectedBitrate.isEmpty() || !bitrate.equalsIgnoreCase(selectedBitrate)) {
                     matches = false;
                  }
               }
            }

            if (matches) {
               // The controller is called only when the matched level has a different track index
               // than the old selection.
               if (selected.getTrackIndex() != level.getTrackIndex()) {
                  this.qualityController.setCurrentQuality(level.getTrackIndex());
               }

               // The track index is later used as a position into the new level list to pick the
               // selected item.
               currentQualityIndex = level.getTrackIndex();
               labelMatched = true;
               break;
            }
         }

         // Otherwise fall back to a level with the same bitrate.
         if (!labelMatched) {
            Iterator<QualityLevel> bitrateIterator = levels.iterator();

            while(bitrateIterator.hasNext()) {
               QualityLevel level = bitrateIterator.next();
               if (level.getBitrate() == selected.getBitrate()) {
                  if (selected.getTrackIndex() != level.getTrackIndex()) {
                     this.qualityController.setCurrentQuality(level.getTrackIndex());
                  }

                  currentQualityIndex = level.getTrackIndex();
                  break;
               }
            }
         }
      }

      List<QualityLevel> newLevels = levelsEvent.getLevels();
      // An out-of-range index, such as -1, leaves the previous selection in place.
      if (currentQualityIndex >= 0 && currentQualityIndex < newLevels.size()) {
         this.selectedItem.setValue(newLevels.get(currentQualityIndex));
      }

      this.items.setValue(levelsEvent.getLevels());
      this.menuIconVisible.setValue(this.hasMultipleLevels());
   }

   @Override
   public final void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
      if (this.items.getValue() != null) {
         List<QualityLevel> levels = this.items.getValue();
         int currentQualityIndex = levelsChangedEvent.getCurrentQualityIndex();
         // Without a level list, or with an out-of-range index, the selection is left unchanged.
         if (currentQualityIndex >= 0 && currentQualityIndex < levels.size()) {
            this.selectedItem.setValue(levels.get(currentQualityIndex));
         }
      }

      this.menuIconVisible.setValue(this.hasMultipleLevels());
   }

   @Override
   public final void onVisualQuality(VisualQualityEvent visualQualityEvent) {
      QualityLevel qualityLevel = visualQualityEvent.getQualityLevel();
      boolean automaticReason;
      int showLevel;
      // The level is appended only for automatic mode with an AUTO or INITIAL reason. For example,
      // a default of "Auto" and a level labelled "720p" give "Auto - 720p"; any other case shows
      // the default label alone.
      if (visualQualityEvent.getReason() != VisualQualityEvent.Reason.AUTO && visualQualityEvent.getReason() != VisualQualityEvent.Reason.INITIAL) {
         automaticReason = false;
      } else {
         automaticReason = true;
      }

      if (visualQualityEvent.getMode() == VisualQualityEvent.Mode.AUTO && automaticReason) {
         showLevel = 1;
      } else {
         showLevel = 0;
      }

      String label = this.defaultLabel;
      if (showLevel != 0) {
         StringBuilder builder = new StringBuilder();
         builder.append(label);
         builder.append(" - ");
         builder.append(qualityLevel.getLabel());
         label = builder.toString();
      }

      this.visualQualityLabel.setValue(label);
      this.menuIconVisible.setValue(this.hasMultipleLevels());
   }

   private boolean hasMultipleLevels() {
      // False for a null or single-entry list, which keeps the menu icon hidden.
      return this.items.getValue() != null && ((List)this.items.getValue()).size() > 1;
   }
}
