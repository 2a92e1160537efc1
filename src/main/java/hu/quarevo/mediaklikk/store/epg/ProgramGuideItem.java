/*
 * Holds one top-level programme, with the shorter programmes inside it kept as sections ordered by
 * start time. It reports which of its programmes is on air now and can list them all. It also
 * schedules on ProgramGuideEvents the start and end tasks that switch between the top-level
 * programme and its sections, keeping the returned futures so they can be cancelled.
 */
package hu.quarevo.mediaklikk.store.epg;

import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;

import org.threeten.bp.LocalDateTime;

class ProgramGuideItem {

    final ProgramItem programItem;
    final LocalDateTime start;
    final LocalDateTime end;
    private final TreeMap<LocalDateTime, ProgramItem> sectionMap = new TreeMap<>();
    /**
     * Futures from the last scheduleEvents call. cancelEvents cancels them and clears the list.
     */
    private final ArrayList<ScheduledFuture> scheduledEvents = new ArrayList<>();
    private final ProgramGuideEvents guideEvents;

    ProgramGuideItem(ProgramItem programItem, ProgramGuideEvents events) {
        this.programItem = programItem;
        this.guideEvents = events;

        this.start = programItem.getStartTime();
        this.end = programItem.getEndTime();
    }

    void addSection(ProgramItem section) {
        sectionMap.put(section.getStartTime(), section);
    }

    ProgramItem getMostRelevantProgramItem() {
        // Picks the section with start ≤ now < end, and otherwise falls back to the top-level
        // programme.
        Map.Entry<LocalDateTime, ProgramItem> entry = sectionMap.floorEntry(LocalDateTime.now());
        if (entry != null && entry.getValue().getEndTime().isAfter(LocalDateTime.now())) {
            return entry.getValue();
        }

        return programItem;
    }

    ArrayList<ProgramItem> getProgramItems() {
        // The top-level programme comes first, followed by the sections in start order.
        ArrayList<ProgramItem> items = new ArrayList<>(sectionMap.size() + 1);
        items.add(programItem);
        items.addAll(sectionMap.values());

        return  items;
    }

    void rescheduleEvents() {
        cancelEvents();
        scheduleEvents();
    }

    void cancelEvents() {
        // cancel(false) lets a task that is already running finish.
        Utils.forEach(scheduledEvents, scheduledEvent -> scheduledEvent.cancel(false));
        scheduledEvents.clear();
    }

    /**
     * Example: a top-level programme from 20:00 to 22:00 with a section from 20:30 to 21:00,
     * scheduled at 19:00, gives parent start 20:00, parent end 20:30, section start 20:30, section
     * end 21:00, parent restart 21:00 and parent end 22:00. A section starting exactly at the
     * parent's start replaces the parent's start, and one ending at the parent's end replaces its
     * end. Futures are added without clearing the list, so callers cancel first, as
     * rescheduleEvents does.
     */
    void scheduleEvents() {
        LocalDateTime now = LocalDateTime.now();

        ProgramItem currentItem = null;

        boolean starts = false;
        boolean ends = false;

        // Inside this loop programItem is the section, and this.programItem is the top-level
        // programme.
        for (ProgramItem programItem : sectionMap.values()) {
            // The comparisons are strict, so a programme starting exactly now is not taken as
            // current.
            if (programItem.getStartTime().isBefore(now) && programItem.getEndTime().isAfter(now)) {
                currentItem = programItem;
            }

            if (programItem.getStartTime().isAfter(now)) {
                // if first slot not starting immediately,
                // previous ends then next starts
                if (!programItem.getStartTime().isEqual(start)) {
                    scheduledEvents.add(guideEvents.scheduleEnd(this.programItem, programItem.getStartTime()));
                } else {
                    starts = true;
                }

                scheduledEvents.add(guideEvents.scheduleStart(programItem));
            }

            if (programItem.getEndTime().isAfter(now)) {
                scheduledEvents.add(guideEvents.scheduleEnd(programItem));

                if (!programItem.getEndTime().isEqual(end)) {
                    scheduledEvents.add(guideEvents.scheduleStart(this.programItem, programItem.getEndTime()));
                } else {
                    ends = true;
                }
            }
        }

        // no current set, check top level
        if (currentItem == null && programItem.getStartTime().isBefore(now)) {
            if (programItem.getEndTime().isAfter(now)) {
                currentItem = programItem;
            }
        }

        if (start.isAfter(now) && !starts) {
            scheduledEvents.add(guideEvents.scheduleStart(programItem));
        }

        if (end.isAfter(now) && !ends) {
            scheduledEvents.add(guideEvents.scheduleEnd(programItem));
        }

        // Passes the programme on air now to the events, so that a later end task for it is
        // recognised.
        if (currentItem != null) {
            guideEvents.updateCurrentProgramItem(currentItem);
        }
    }
}
