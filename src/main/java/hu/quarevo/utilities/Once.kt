/*
 * Runs the action at most once across threads by checking a flag under a lock.
 */
package hu.quarevo.utilities

class Once(private val action: Runnable) {
    private val lock = Any()
    private var invoked = false
    operator fun invoke() = synchronized(lock) {
        if (!invoked) {
            invoked = true
            action.run()
        }
    }
}
