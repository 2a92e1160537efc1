package hu.quarevo.utilities

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * @param runnable Task to be scheduled by [Handler]
 */
class Scheduler(private val runnable: Runnable) : LifecycleEventObserver {

    // Unwrap runnable
    private val task = {
        runnable.run()
    }

    // Essential [Handler] instance for internal scheduling
    private val handler = Handler(Looper.getMainLooper())

    // Method to cancel further recursive rescheduling at any given time
    private var cancelCondition: () -> Boolean = { false }

    // Basis wrapper for supplied [runnable]
    private val taskWrapper: () -> Unit = {
        try {
            if (cancelCondition.invoke()) {
                cancel()
            } else {
                task.invoke()
            }
        } catch (t: Throwable) {
            exceptionHandler?.invoke(t) ?: throw t
        }

        // Recurring task
        if (interval > 0 && !cancelCondition.invoke()) {
            val nextTime = LocalDateTime.now().plus(interval, ChronoUnit.MILLIS)
            scheduleInternal(nextTime, interval, false)
        }
    }

    // Scheduling fields
    private var time: LocalDateTime? = null
    private var interval: Long = 0L

    // How to handle errors thrown inside task
    private var exceptionHandler: ((Throwable) -> Unit)? = null

    /**
     * Set task to start [delay] milliseconds from now
     */
    fun schedule(delay: Long) = schedule(delay, 0L)

    /**
     * Set task to start at the given time
     */
    fun schedule(time: LocalDateTime) = schedule(time, 0L)

    /**
     * @param delay Milliseconds from now
     * @param interval How often to run the given work (i.e. number of millis between [delay] ms elapses)
     */
    fun schedule(delay: Long, interval: Long) {
        val time = LocalDateTime.now().plus(delay, ChronoUnit.MILLIS)
        schedule(time, interval)
    }

    /**
     * @param time Point of time to schedule task
     * @param interval How often to run the given work in milliseconds after [time] is reached
     */
    fun schedule(time: LocalDateTime, interval: Long) {
        scheduleInternal(time, interval, true)
    }

    /**
     * Shared implementation of the [schedule] methods
     */
    private fun scheduleInternal(time: LocalDateTime, interval: Long, cancelCurrent: Boolean) {
        if (cancelCurrent) cancel() // Cancel previously scheduled job

        // Store for canceling and rescheduling
        this.time = time
        this.interval = interval

        // Calculate delay with [Handler.postDelayed] usage in mind
        val timeUntil = LocalDateTime.now().until(time, ChronoUnit.MILLIS)
        val delay = maxOf(0L, timeUntil) // If [timeUntil] is negative, start work instantly

        handler.postDelayed({ taskWrapper.invoke() }, delay)
    }

    /**
     * Offsets scheduled point of time using @param offsetMillis and reschedules corresponding task
     */
    fun offset(offsetMillis: Long) {
        time?.let {
            val offsetTime = it.plus(offsetMillis, ChronoUnit.MILLIS)
            val currentInterval = interval
            cancel()
            schedule(offsetTime, currentInterval)
        }
    }

    /**
     * Automatically cancels (scheduled) task on [Lifecycle.Event.ON_DESTROY].
     */
    fun withLifecycle(lifecycleOwner: LifecycleOwner): Scheduler {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
            lifecycleOwner.lifecycle.addObserver(this)

        return this
    }

    /**
     * @param exceptionHandler Method to handle [Throwable] called in current [Scheduler] instance.
     * Overrides previous call if any.
     */
    fun exceptionHandler(exceptionHandler: ((Throwable) -> Unit)): Scheduler {
        this.exceptionHandler = exceptionHandler
        return this
    }

    /**
     * Silent [Throwable]s
     */
    @Suppress("unused")
    fun ignoreExceptions(): Scheduler = exceptionHandler {}

    /**
     * Method to cancel task jobs at any given time.
     * Called [cancelCondition] every time work is done.
     */
    fun cancelWhen(cancelCondition: () -> Boolean): Scheduler {
        this.cancelCondition = cancelCondition
        return this
    }

    /**
     * Cancels current schedule
     */
    fun cancel() {
        // Clear job parameters
        time = null
        interval = 0L
        // Remove pending work if any
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }
}
