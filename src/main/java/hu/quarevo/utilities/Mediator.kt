/*
 * MediatorLiveData base whose subclasses add an on-demand recalculate step.
 */
package hu.quarevo.utilities

import androidx.lifecycle.MediatorLiveData

abstract class Mediator<T> : MediatorLiveData<T>() {
    abstract fun recalculate()
}
