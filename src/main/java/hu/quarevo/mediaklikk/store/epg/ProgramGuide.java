/*
 * Keeps one program guide per channel id and loads one day of programmes at a time through
 * GetProgramsTask. The programmes are arranged into a time-ordered map of top-level items, each
 * holding the programmes that fit inside it as sections. Concurrent requests for the same day
 * share one fetch: their callbacks collect in datesLoading and are all answered once that fetch
 * succeeds or fails. While listeners are registered, each top-level item schedules start and end
 * tasks on the shared ProgramGuideEvents. Scheduling stops when its observer set empties, through
 * the callback given to it at construction.
 */
package hu.quarevo.mediaklikk.store.epg;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.api_23.requests.GetProgramsTask;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class ProgramGuide {

    /**
     * One guide per channel id. createInstance locks this map so that two callers cannot both
     * construct a guide for the same channel.
     */
    private final static ConcurrentHashMap<String, ProgramGuide> instanceMap = new ConcurrentHashMap<>();
    /**
     * Runs when the last listener is gone and switches event scheduling off.
     */
    private ProgramGuideEvents guideEvents = new ProgramGuideEvents(() -> toggleEvents(false));

    private final String channelId;

    /**
     * Days whose fetch succeeded. A failed day is not recorded here, so a later request fetches it
     * again.
     */
    private final Set<LocalDate> datesLoaded = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Days with a fetch in flight, each mapped to the callbacks waiting on it. A null entry stands
     * for a caller that gave no callback.
     */
    private final ConcurrentHashMap<LocalDate, HashSet<EPGInstanceAvailable>> datesLoading = new ConcurrentHashMap<>();

    /**
     * Top-level items keyed by start time. An item starting exactly at an existing key replaces
     * that entry.
     */
    private TreeMap<LocalDateTime, ProgramGuideItem> programItemMap = new TreeMap<>();

    private boolean eventsEnabled = false;

    public interface ProgramItemOperation {
        void apply(ProgramItem programItem);
    }

    public interface EPGInstanceAvailable {
        void onEPGInstanceAvailable(ProgramGuide programGuide);
    }

    /**
     * Returns at once, even while the first day is still loading, so the guide it returns may
     * still be empty.
     */
    public static ProgramGuide getInstance(String channelId, LocalDate forDate) {
        if (!instanceMap.containsKey(channelId)) {
            createInstance(channelId, forDate, null);
        }

        return instanceMap.get(channelId);
    }

    public static void getInstance(String channelId, boolean refresh, EPGInstanceAvailable epgInstanceAvailable) {
        getInstance(channelId, LocalDate.now(), refresh, epgInstanceAvailable);
    }

    /**
     * With refresh false, a day already loaded is answered synchronously on the calling thread.
     * Otherwise the day is loaded again and the callback runs when the fetch ends.
     */
    public static void getInstance(String channelId, LocalDate forDate, boolean refresh, EPGInstanceAvailable epgInstanceAvailable) {
        if (!instanceMap.containsKey(channelId)) {
            createInstance(channelId, forDate, epgInstanceAvailable);
        } else {

            if (instanceMap.get(channelId).datesLoaded.contains(forDate) && !refresh) {
                epgInstanceAvailable.onEPGInstanceAvailable(instanceMap.get(channelId));
            } else {
                instanceMap.get(channelId).loadForDate(forDate, epgInstanceAvailable);
            }
        }
    }

    private static void createInstance(String channelId, LocalDate forDate, EPGInstanceAvailable epgInstanceAvailable) {
        synchronized (instanceMap) {
            if (!instanceMap.containsKey(channelId)) {

                instanceMap.put(channelId, new ProgramGuide(channelId, forDate, epgInstanceAvailable));
            } else if (epgInstanceAvailable != null) {
                // Another thread created the guide first, so this callback goes through the normal
                // lookup path.
                getInstance(channelId, forDate, false, epgInstanceAvailable);
            }
        }
    }

    private ProgramGuide(String channelId, LocalDate date, EPGInstanceAvailable epgInstanceAvailable) {
        this.channelId = channelId;
        loadForDate(date, epgInstanceAvailable);

    }

    private ProgramGuide(String channelId) {
        this(channelId, LocalDate.now(), null);
    }

    private synchronized void loadForDate(LocalDate date, EPGInstanceAvailable epgInstanceAvailable) {
        // Only the first request for a day starts a fetch, and later ones join its waiting set.
        // The HashSet keeps a single copy of a callback registered twice.
        if (!datesLoading.containsKey(date)) {
            datesLoading.put(date, new HashSet<>());
            datesLoading.get(date).add(epgInstanceAvailable);
            CoroutineBridge.suspend(continuation -> GetProgramsTask.invoke(channelId, date, continuation), result -> {
                // result contains the full list of ProgramItems for that day
                if (datesLoaded.contains(date)) {
                    clearForDate(date);
                }
                addAll((List<ProgramItem>) result);
                datesLoaded.add(date);

                notifyLoaded(date);
            }, e -> {
                // Waiting callbacks are answered even on failure, and the guide keeps whatever it
                // held before.
                notifyLoaded(date);
                return null;
            });
        } else {
            datesLoading.get(date).add(epgInstanceAvailable);
        }
    }

    private void notifyLoaded(LocalDate date) {
        // callers without a callback are registered as null
        HashSet<EPGInstanceAvailable> callbacks;
        synchronized (this) {
            // Removing the entry under the lock means a request arriving afterwards starts a new
            // fetch instead of joining a finished one. The callbacks then run outside the lock.
            callbacks = datesLoading.remove(date);
        }
        Utils.forEach(callbacks, epgInstanceAvailable -> {
            if (epgInstanceAvailable != null) {
                epgInstanceAvailable.onEPGInstanceAvailable(this);
            }
        });
    }

    /**
     * Example: with a top-level item from 20:00 to 22:00, a programme from 20:30 to 21:00 finds it
     * through floor key 20:00 and ends no later than 22:00, so it is enclosed. A programme from
     * 22:00 to 23:00 ends after 22:00 and gets null.
     */
    private ProgramGuideItem getEnclosingTopLevelItem(ProgramItem programItem) {
        Map.Entry<LocalDateTime, ProgramGuideItem> topLevelEntry = programItemMap.floorEntry(programItem.getStartTime());
        if (topLevelEntry != null) {
            if (!programItem.getEndTime().isAfter(topLevelEntry.getValue().end)) {
                return topLevelEntry.getValue();
            }
        }

        return null;
    }

    /**
     * Top-level items starting in [start, end) and ending no later than end. They are copied out
     * of the live sub-map view because add then removes their keys.
     */
    private Collection<ProgramGuideItem> getEnclosedTopLevelItems(ProgramItem programItem) {
        Collection<ProgramGuideItem> items =
                programItemMap.subMap(programItem.getStartTime(), programItem.getEndTime()).values();

        return Utils.filter(new ArrayList<>(items), item -> !item.end.isAfter(programItem.getEndTime()));
    }

    /**
     * Covers three cases. The new programme spans existing top-level items and absorbs them as
     * sections; or it fits inside one and becomes its section; or it stands alone. Example: adding
     * 20:00 to 23:00 over 20:00 to 21:00 and 21:00 to 22:00 removes both keys, cancels their
     * events, and stores a new item at 20:00 with both as sections. A programme with exactly the
     * same span as an existing item takes it over in the same way.
     */
    private ProgramGuideItem add(@NonNull ProgramItem item, boolean immediatelyReschedule) {
        ProgramGuideItem topLevelItem = getEnclosingTopLevelItem(item);
        Collection<ProgramGuideItem> enclosedItems = getEnclosedTopLevelItems(item);
        if (!enclosedItems.isEmpty()) {

            // swallow all items so far and add as section

            topLevelItem = new ProgramGuideItem(item, guideEvents);

            for (ProgramGuideItem section : enclosedItems) {
                section.cancelEvents();
                // Only the absorbed item's own programme is carried over as a section.
                programItemMap.remove(section.start);
                topLevelItem.addSection(section.programItem);
            }

            programItemMap.put(item.getStartTime(), topLevelItem);

        } else if (topLevelItem != null) {
            topLevelItem.addSection(item);
        } else {
            topLevelItem = new ProgramGuideItem(item, guideEvents);

            programItemMap.put(item.getStartTime(), topLevelItem);
        }

        if (immediatelyReschedule && eventsEnabled) {
            topLevelItem.cancelEvents();
            topLevelItem.scheduleEvents();
        }

        // Returning the affected top-level item lets addAll reschedule each changed item once
        // after the whole batch.
        return topLevelItem;
    }

    private synchronized void add(@NonNull ProgramItem item) {
        add(item, true);
    }

    private synchronized void addAll(List<ProgramItem> items) {
        HashSet<ProgramGuideItem> changedItems = new HashSet<>();
        // just add items
        for (ProgramItem item : items) {
            // The set holds each changed top-level item once, however many programmes landed in
            // it.
            changedItems.add(add(item, false));
        }

        // reschedule changed items
        if (eventsEnabled) {
            Utils.forEach(changedItems, ProgramGuideItem::rescheduleEvents);
        }
    }

    public synchronized void clearForDate(LocalDate date) {
        datesLoaded.remove(date);

        // Matches on the date of the start key only, so an item that began the previous day and
        // runs past midnight stays.
        programItemMap.keySet().removeIf(localDateTime -> {
            boolean removeEntry = localDateTime.toLocalDate().isEqual(date);
            if (removeEntry) {
                programItemMap.get(localDateTime).cancelEvents();
            }

            return removeEntry;
        });
    }

    public synchronized Collection<ProgramItem> getForDate(LocalDate date) {
        // Takes the top-level items starting on that day and flattens each into its own programme
        // followed by its sections in start order.
        return Utils.flatMap(programItemMap.subMap(date.atStartOfDay(), date.plusDays(1).atStartOfDay()).values(), ProgramGuideItem::getProgramItems);
    }

    /**
     * Returns the running section if there is one, otherwise the top-level programme. Returns null
     * between programmes or when nothing has started.
     */
    public synchronized ProgramItem getCurrentProgramItem() {
        Map.Entry<LocalDateTime, ProgramGuideItem> entry = programItemMap.floorEntry(LocalDateTime.now());
        if (entry != null && entry.getValue().end.isAfter(LocalDateTime.now())) {
            return entry.getValue().getMostRelevantProgramItem();
        }

        return null;
    }

    public synchronized void forCurrentProgramItem(ProgramItemOperation operation) {
        ProgramItem programItem = getCurrentProgramItem();
        if (programItem != null) {
            operation.apply(programItem);
        }
    }

    public synchronized void addListener(LifecycleOwner lifecycleOwner, ProgramGuideEvents.Listener listener) {
        guideEvents.addListener(lifecycleOwner, listener);
        toggleEvents(true);
    }

    public synchronized void removeListener(LifecycleOwner lifecycleOwner, ProgramGuideEvents.Listener listener) {
        guideEvents.removeListener(lifecycleOwner, listener);
    }

    /**
     * Enabling creates the executor before scheduling, because every schedule call needs it.
     * Disabling cancels the futures before shutting the executor down.
     */
    private synchronized void toggleEvents(boolean enabled) {
        if (eventsEnabled != enabled) {
            eventsEnabled = enabled;

            if (enabled) {
                guideEvents.prepare();
                Utils.forEach(programItemMap.values(), ProgramGuideItem::scheduleEvents);
            } else {
                Utils.forEach(programItemMap.values(), ProgramGuideItem::cancelEvents);
                guideEvents.shutdown();
            }
        }
    }

}
