/*
 * Launches work on a shared main-thread scope and repeatedly emits a query's result into a
 * LiveData builder.
 */
package hu.quarevo.utilities

import androidx.lifecycle.LiveDataScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val mainScope = MainScope()
fun launchOnMainScope(action: suspend CoroutineScope.() -> Unit): Job = mainScope.launch {
    action()
}

suspend fun <T> LiveDataScope<T>.fetchAndRefresh(refreshMillis: Long = 30_000L, query: suspend () -> T ) {
    // Runs until the enclosing coroutine is cancelled, querying every refreshMillis, which is 30
    // seconds by default.
    while (true) {
        emit(query())
        delay(refreshMillis)
    }
}
