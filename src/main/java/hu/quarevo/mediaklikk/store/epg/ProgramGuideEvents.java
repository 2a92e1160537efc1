/*
 * Turns scheduled times into PROGRAM_STARTED and PROGRAM_ENDED notifications for lifecycle-aware
 * listeners. ProgramGuideItem asks for start and end tasks on a single-thread scheduled executor.
 * When a task fires, programGuideEvent tracks the programme currently on air and posts the events
 * to the observer set. The executor exists only between prepare and shutdown, which ProgramGuide
 * calls as listeners come and go.
 */
package hu.quarevo.mediaklikk.store.epg;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.utils.AwareObserverSet;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class ProgramGuideEvents {

    /**
     * Runs on a single thread, so event tasks and updateCurrentProgramItem run one at a time and
     * currentProgramItem is written only there.
     */
    private ScheduledExecutorService executorService;

    private AwareObserverSet<ProgramGuideEvents.Listener> observerSet;
    /**
     * The programme last announced as started, or null once its end has been posted.
     */
    private ProgramItem currentProgramItem;

    public interface Listener {
        void onProgramGuideEvent(EventType eventType, ProgramItem programItem);
    }

    public enum EventType {
        PROGRAM_STARTED,
        PROGRAM_ENDED
    }

    ProgramGuideEvents(Runnable onEmpty) {
        observerSet = new AwareObserverSet<>();
        // Runs the runnable when the observer set empties. ProgramGuide passes one that turns
        // event scheduling off.
        observerSet.setOnEmptySetListener(onEmpty::run);
    }

    void addListener(LifecycleOwner owner, Listener listener) {
        observerSet.addObserver(owner, listener);
    }

    void removeListener(LifecycleOwner owner, Listener listener) {
        observerSet.removeObserver(owner, listener);
    }

    /**
     * Runs on the executor thread.
     */
    private void programGuideEvent(@NonNull EventType eventType, ProgramItem programItem) {
        switch (eventType) {
            case PROGRAM_STARTED: {
                // first end the previous if it is still around
                ProgramItem previousProgramItem = currentProgramItem;
                // Makes listeners see an end before the next start, even if the previous
                // programme's end task has not fired or was never scheduled.
                if (previousProgramItem != null) {
                    observerSet.post(listener -> listener.onProgramGuideEvent(EventType.PROGRAM_ENDED, previousProgramItem));
                }

                currentProgramItem = programItem;

                observerSet.post(listener -> listener.onProgramGuideEvent(EventType.PROGRAM_STARTED, programItem));

                break;
            }
            case PROGRAM_ENDED: {
                // only post end if we actually knew it has started. Might not be the case
                ProgramItem previousProgramItem = currentProgramItem;
                // Ends are matched by id. An end for a programme that is not the current one, such
                // as one already ended by a later start, is dropped.
                if (previousProgramItem != null && previousProgramItem.getId().equals(programItem.getId())) {
                    observerSet.post(listener -> listener.onProgramGuideEvent(EventType.PROGRAM_ENDED, programItem));

                    currentProgramItem = null;
                }
                break;
            }
            default:
                break;
        }
    }

    void prepare() {
        executorService = Executors.newSingleThreadScheduledExecutor();
    }

    void shutdown() {
        // shutdownNow drops tasks that have not run yet. Scheduling again needs a new prepare
        // call.
        executorService.shutdownNow();
    }

    void updateCurrentProgramItem(ProgramItem programItem) {
        // A zero-delay task, so the write happens on the executor thread in order with the event
        // tasks.
        executorService.schedule(() -> {
            currentProgramItem = programItem;
        }, 0, TimeUnit.MILLISECONDS);
    }

    ScheduledFuture scheduleStart(@NonNull final ProgramItem programItem) {
        return scheduleStart(programItem, null);
    }

    /**
     * start replaces the programme's own start time; it is used to restart a top-level programme
     * when a section ends. The delay is the time from now until start in milliseconds, clamped to
     * 0: a start 90 s ahead waits 90000 ms, and one already past runs at once.
     */
    ScheduledFuture scheduleStart(@NonNull final ProgramItem programItem, LocalDateTime start) {
        LocalDateTime now = LocalDateTime.now();
        if (start == null) {
            start = programItem.getStartTime();
        }

        return executorService.schedule(() -> {
            programGuideEvent(EventType.PROGRAM_STARTED, programItem);
        }, Math.max(0, now.until(start, ChronoUnit.MILLIS)), TimeUnit.MILLISECONDS);

    }

    ScheduledFuture scheduleEnd(@NonNull final ProgramItem programItem) {
        return scheduleEnd(programItem, null);
    }

    /**
     * end replaces the programme's own end time; it is used to end a top-level programme where a
     * section begins. The delay is clamped at 0 in the same way as for starts.
     */
    ScheduledFuture scheduleEnd(@NonNull final ProgramItem programItem, LocalDateTime end) {
        LocalDateTime now = LocalDateTime.now();
        if (end == null) {
            end = programItem.getEndTime();
        }

        return executorService.schedule(() -> {
            programGuideEvent(EventType.PROGRAM_ENDED, programItem);
        }, Math.max(0, now.until(end, ChronoUnit.MILLIS)), TimeUnit.MILLISECONDS);

    }
}
