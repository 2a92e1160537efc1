package hu.quarevo.mediaklikk.api_23.store

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import hu.quarevo.utilities.Scheduler
import hu.quarevo.utilities.Throttle
import hu.quarevo.utilities.launchOnMainScope
import hu.quarevo.utilities.observeNextValue
import kotlinx.coroutines.Job
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Reusable store that loads an item with [loader].
 * Does an ongoing refresh with [refreshMillis]
 * Does an automatic load/refresh when number observers changes 0/1
 *
 * Discards the memory if a certain [discardMillis] passed after inactivation
 * You can set a [cachedValueOnError] that keeps the cached item upon error instead of resetting it to [initialValue]
 */
open class ItemStore<T>(
    private val initialValue: T?,
    refreshThrottleMillis: Long = 500L,
    enabledByDefault: Boolean = true,
    private val loader: suspend () -> T,
    private val cachedValueOnError: Boolean = false,
    private val refreshMillis: Long = 0L,
    private val discardMillis: Long = 0L,
    private val onDiscarded: () -> Unit = {},
) : MutableLiveData<T>(initialValue) {
    val storeState = MutableLiveData(StoreState.INITIALIZING)
    val error = MutableLiveData<Throwable?>(null)
    private var hasValidResult = false
    private val discardScheduler: Scheduler = Scheduler {
        this@ItemStore.value = null
        onDiscarded()
    }
    private val refreshScheduler = Scheduler {
        if (isEnabled) {
            refresh.invokeNow()
        }
    }

    var isEnabled = enabledByDefault
        set(value) {
            if (field != value) {
                field = value
                if (value && hasObservers()) {
                    refresh.invokeNow()
                }
            }
        }

    val refresh = Throttle(refreshThrottleMillis) {
        refreshStore()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        // There is an observer again, so a pending discard is dropped
        discardScheduler.cancel()
        if (isEnabled && !storeState.value!!.isLoading) {
            refresh()
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(observer)
        // There is an observer again, so a pending discard is dropped
        discardScheduler.cancel()
        if (isEnabled && !storeState.value!!.isLoading) {
            refresh()
        }
    }

    suspend fun getOrLoad(): T? = suspendCoroutine<T?> { cont ->
        if (storeState.value == StoreState.READY) {
            cont.resume(value)
        } else {
            observeNextValue {
                cont.resume(it)
            }
        }
    }

    override fun onActive() {
        if (isEnabled) {
            refresh.invokeNow()
        }
        if (refreshMillis > 0) {
            refreshScheduler.schedule(refreshMillis, refreshMillis)
        }
    }

    override fun onInactive() {
        refresh.cancelScheduledAction()
        refreshScheduler.cancel()
        if (discardMillis > 0) {
            discardScheduler.schedule(discardMillis)
        }
    }

    private fun refreshStore(): Job = launchOnMainScope {
        storeState.value = if (hasValidResult) StoreState.REFRESHING else StoreState.LOADING
        error.value = null
        try {
            val value = loader()
            this@ItemStore.value = value
            hasValidResult = true
            storeState.value = StoreState.READY
        } catch (t: Throwable) {
            error.value = t
            if (cachedValueOnError) {
                storeState.value = if (hasValidResult) StoreState.READY_COULD_NOT_REFRESH else StoreState.ERROR
            } else {
                this@ItemStore.value = initialValue
                hasValidResult = false
                storeState.value = StoreState.ERROR
            }
        }
    }
}
