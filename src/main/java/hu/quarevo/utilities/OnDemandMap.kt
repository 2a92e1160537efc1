/*
 * Per-key lazy cache: the provider runs on a key's first request, and values are held weakly, so
 * collected entries are computed again.
 */
package hu.quarevo.utilities

import com.google.common.collect.MapMaker
import java.util.concurrent.ConcurrentMap

class OnDemandMap<T_Key : Any, T_Value : Any>(
        private val valueProvider: (T_Key) -> T_Value
) {
    private val valueMap: ConcurrentMap<T_Key, T_Value> = MapMaker().weakValues().makeMap<T_Key, T_Value>()
    operator fun invoke(key: T_Key) = this.valueMap.computeIfAbsent(key) { valueProvider(key) }
}
