package hu.quarevo.utilities

import android.os.Handler
import android.os.Looper

//////////////////////
// Thread utilities //
//////////////////////

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Posts [runnable] on the main thread
 */
fun postMain(runnable: Runnable) {
    mainHandler.post(runnable)
}

/**
 * Posts [runnable] on the main thread after [delay] milliseconds
 */
@Suppress("unused")
fun postMainDelayed(delay: Long, runnable: Runnable) {
    mainHandler.postDelayed(runnable, delay)
}

////////////////////
// Null checking //
///////////////////

/**
 * Checks if @this is null and if yes evaluates @action, or returns itself.
 */
@Suppress("NOTHING_TO_INLINE")
inline infix fun <T:Any> T?.otherwise(action: () -> T) = this ?: action()

///////////////////////////
// Modular arithmetic    //
///////////////////////////

// Remainder that stays non-negative for a positive [other]
fun Int.modulo(other: Int): Int{
    return (this % other + other) % other
}

fun Long.modulo(other: Long): Long{
    return (this % other + other) % other
}

////////////////////////
// Invocation helpers //
////////////////////////

// Avoids multiple null-checks
inline fun <T> withEach(vararg receivers: T, action: T.() -> Unit) = receivers.forEach { it?.action() }

// Throw away exceptions
inline fun <T> defaultOnException(defaultValue: T, function: () -> T): T {
    return try {
        function.invoke()
    } catch (_: Exception) {
        defaultValue
    }
}

inline fun <T> nullOnException(function: () -> T?): T? = try {
    function.invoke()
} catch (_: Exception) {
    null
}

tailrec fun <T> fallbackOnException(
    defaultValue: T,
    functionList: List<() -> T>,
    index: Int = 0
): T {
    var returnValue = defaultValue

    try {
        if (index < functionList.size) returnValue = functionList[index].invoke()
    } catch (e: Exception) {
        returnValue = fallbackOnException(returnValue, functionList, index + 1)
    }

    return returnValue
}

/**
 * @return true if function expected to throw would have been true, otherwise false
 */
fun <T> either(
    vararg receivers: T,
    predicate: (T) -> Boolean
): Boolean = receivers.firstOrNull {
    defaultOnException(false) {
        predicate.invoke(it)
    }
} != null

fun <T> every(
    vararg receivers: T,
    predicate: (T) -> Boolean
): Boolean = receivers.firstOrNull {
    defaultOnException(true){
        !predicate.invoke(it)
    }
    } == null

//////////////////
// Collections  //
//////////////////

/**
 * Makes list.size checks easier.
 */
fun List<*>?.listSize() = this?.size ?: 0

/**
 * Get existing [V] for given [K] or a new instance of [V] that is stored in associated map.
 * @param creator Lambda to instantiate new [V] and is called with [K].
 * @return Calculated or stored value
 */
fun <K, V : Any> MutableMap<K, V>.getOrCreate(key: K, creator: (K) -> V): V {
    return if (containsKey(key)) {
        this[key]!!
    } else {
        val value = creator(key)
        this[key] = value

        value
    }
}

////////////////////////
// Data/File handling //
////////////////////////
fun Any?.ifAbsent(errorStringRes: Int) = Pair(this, errorStringRes)

fun providedNotEmptyOrNull(
    vararg items: Pair<Any?, Int>,
    action: () -> Unit,
    onFailure: (Int) -> Unit
) {
    items.forEach {
        when (val element = it.first) {
            is String? -> if (element.isNullOrEmpty()) return onFailure(it.second)
            else -> if (element == null) return onFailure(it.second)
        }
    }

    action()
}
