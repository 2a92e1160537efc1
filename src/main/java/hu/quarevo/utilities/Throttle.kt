package hu.quarevo.utilities

import android.os.Handler
import android.os.Looper

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Throttles desired [action] to be called at most once per [minIntervalMillis]
 */
class Throttle(private val minIntervalMillis: Long, private val action: Runnable) {

    // Internal [Handler] for dispatching actions
    private val handler = Handler(Looper.getMainLooper())

    // Action to be run when throttle gate is open
    private val throttleAction = {
        synchronized(lock) {
            handlerHasCallbacks = false
            lastInvoked = LocalDateTime.now() // Keep track of when was [action] last called
            action.run()
        }
    }

    // To determine if elapsed time is greater than [minIntervalMillis]
    private var lastInvoked: LocalDateTime? = null

    // To determine if scheduled action is currently running on the handler
    private var handlerHasCallbacks: Boolean = false

    // To ensure same operation isn't performed multiple time concurrently resulting in incorrect state
    private val lock = Any()

    /**
     * Actual point where throttling occurs
     */
    operator fun invoke() = synchronized(lock) {
        lastInvoked?.let {
            val elapsedTime = it.until(LocalDateTime.now(), ChronoUnit.MILLIS)

            if (elapsedTime <= minIntervalMillis) {
                // Schedule invoke if not already
                if (!handlerHasCallbacks) {
                    handlerHasCallbacks = true
                    handler.postDelayed(
                        { throttleAction() },
                        minIntervalMillis - lastInvoked!!.until(LocalDateTime.now(), ChronoUnit.MILLIS)
                    )
                }
            } else throttleAction() // Run the given work
        } ?: throttleAction() // If not initialized by first [invoke]
    }

    /**
     * Disregard throttle condition just this once
     */
    @Suppress("unused")
    fun invokeNow() = synchronized(lock) {
        handlerHasCallbacks = false
        handler.removeCallbacksAndMessages(null)
        throttleAction()
    }

    fun cancelScheduledAction() = synchronized(lock) {
        if (handlerHasCallbacks) {
            // Clear current action
            handlerHasCallbacks = false
            handler.removeCallbacksAndMessages(null)
        }
    }
}
