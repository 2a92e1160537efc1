/*
 * Builds the value through the provider on first call and holds it weakly, so it is rebuilt after
 * being collected.
 */
package hu.quarevo.utilities

import java.lang.ref.WeakReference

class OnDemand<T_Value>(
        private val valueProvider: () -> T_Value
) {
    private var value: WeakReference<T_Value>? = null
    operator fun invoke(): T_Value = this.value?.get()
            ?: valueProvider().also { this.value = WeakReference(it) }
}
