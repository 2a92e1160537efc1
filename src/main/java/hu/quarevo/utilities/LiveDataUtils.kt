/*
 * Extension helpers for AndroidX LiveData: in-place updates that notify observers again, observers
 * that skip nulls or fire once, old/new change pairs, list consumption, and mediators that rebuild
 * a derived value on every source emission. The transform and mediate overloads wrap
 * mediateGeneric and read their sources' current values inside the operation. The recalculate
 * method forwards to any Mediator sources, so a chain recomputes from its roots.
 */
package hu.quarevo.utilities

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Changes the held instance in place, then sets that same instance again so observers are
 * notified; does nothing while the value is null.
 */
fun <T> MutableLiveData<T>.updateCurrentValue(action: (T) -> Unit) {
    this.value?.let { value ->
        action(value)
        // setValue is only allowed on the main thread, so other threads use postValue, which
        // delivers later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.value = value
        } else {
            this.postValue(value)
        }
    }
}

fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    this.observe(lifecycleOwner) { it?.let { observer.onChanged(it) } }
}

fun <T> LiveData<T>.observeNonNullForever(observer: Observer<in T>) {
    this.observeForever { it?.let { observer.onChanged(it) } }
}

// Delivers only the next emitted value (skipping the current one, if any) and then detaches.
fun <T> LiveData<T>.observeNextValue(observer: Observer<in T>) {
    this.observeForever(object : Observer<T> {
        // observeForever replays an existing value at once, so that first call is skipped and the
        // next emission is delivered.
        private var skipNextValue = isInitialized
        override fun onChanged(t: T) {
            if (!skipNextValue) {
                observer.onChanged(t)
                this@observeNextValue.removeObserver(this)
            }
            skipNextValue = false
        }
    })
}

// Reports (old, new) value pairs; equal values are only reported when reportEquals is set.
fun <T> LiveData<T>.observeChanges(
        lifecycleOwner: LifecycleOwner? = null,
        reportEquals: Boolean = false,
        changeObserver: Observer<Pair<T, T>>) {
    val o = object : Observer<T> {
        // Starts from the value held at registration, which observe replays first; that equal
        // value is filtered out unless reportEquals is set.
        private var currentValue: T = this@observeChanges.value as T
        override fun onChanged(newValue: T) {
            if ((currentValue != newValue) || reportEquals) {
                changeObserver.onChanged(currentValue to newValue)
                currentValue = newValue
            }
        }
    }
    if (lifecycleOwner != null) {
        this.observe(lifecycleOwner, o)
    } else {
        this.observeForever(o)
    }
}

// Passes each queued item to the action, then removes the handled items from the list.
fun <T> MutableLiveData<out List<T>>.addConsumer(lifecycleOwner: LifecycleOwner? = null,
                                                 action: (T) -> Unit) {
    val observer = Observer<List<T>> {
        // Works on a snapshot, so items added while the actions run stay queued, and setting the
        // remainder fires this observer again until the list is empty.
        val values = ArrayList(this.value ?: emptyList())
        if (values.isNotEmpty()) {
            values.forEach { action(it) }
            // List minus list drops every element equal to a handled one, duplicates included; if
            // the value became null meanwhile, the list is cleared.
            val newValue = try {
                this.value!! - values
            } catch (ex: Exception) {
                emptyList<T>()
            }
            (this as MutableLiveData<List<T>>).value = newValue
        }
    }
    if (lifecycleOwner != null) {
        this.observe(lifecycleOwner, observer)
    } else {
        this.observeForever(observer)
    }
}

fun <T> MutableLiveData<out List<T>>.addConsumer(action: (T) -> Unit) = addConsumer(null, action)

fun mediatorOf(vararg sources: LiveData<out Any?>) =
        object : MediatorLiveData<Pair<LiveData<out Any?>, Any?>>() {
            init {
                sources.forEach { data ->
                    this.addSource(data) {
                        // Emits the source that changed together with its new value.
                        this.value = data to it
                    }
                }
            }
        }

fun <T> mediateGeneric(
        sources: Array<LiveData<*>>,
        mediatorOperation: () -> T
) =
        object : Mediator<T>() {
            init {
                // Computed at once, so the mediator has a value before it has an active observer.
                this.value = mediatorOperation()
                sources.forEach { data ->
                    this.addSource(data) {
                        this.value = mediatorOperation()
                    }
                }
            }

            override fun recalculate() {
                // Only Mediator sources are recalculated, and their new values reach this mediator
                // through its source subscription; it recomputes directly only when no source is a
                // Mediator.
                val mediators = sources.filterIsInstance<Mediator<*>>()
                if (mediators.isNotEmpty()) {
                    mediators.forEach { it.recalculate() }
                } else {
                    this.value = mediatorOperation()
                }
            }
        }

fun <T_D, T_S> LiveData<T_S>.transform(
        mediatorOperation: (T_S) -> T_D
) =
        mediateGeneric(arrayOf(this)) {
            // The source is read at evaluation time, so it is null until the source has a value.
            mediatorOperation(this.value as T_S)
        }

fun <T_R, T_S1, T_S2> mediate(
        s1: LiveData<T_S1>,
        s2: LiveData<T_S2>,
        mediatorOperation: (T_S1, T_S2) -> T_R
) =
        mediateGeneric(arrayOf(s1, s2)) {
            mediatorOperation(s1.value as T_S1, s2.value as T_S2)
        }

fun <T_R, T_S1, T_S2, T_S3> mediate(
        s1: LiveData<T_S1>,
        s2: LiveData<T_S2>,
        s3: LiveData<T_S3>,
        mediatorOperation: (T_S1, T_S2, T_S3) -> T_R
) =
        mediateGeneric(arrayOf(s1, s2, s3)) {
            mediatorOperation(s1.value as T_S1, s2.value as T_S2, s3.value as T_S3)
        }
