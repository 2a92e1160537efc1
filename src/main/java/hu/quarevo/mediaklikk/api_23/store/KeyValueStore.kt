/*
 * Keeps one ItemStore per key, built on first request from the overridable hooks and cached in a
 * map. Subclasses must supply itemLoader; the other hooks default to ItemStore's own defaults.
 */
package hu.quarevo.mediaklikk.api_23.store

/**
 * Store for storing a collection of [T_Value] identified by a [T_Key] and access it as a simple [ItemStore] (LiveData derivative)
 */
abstract class KeyValueStore<T_Key, T_Value> {
    private val itemMap: MutableMap<T_Key, ItemStore<T_Value>> = mutableMapOf()

    fun get(key: T_Key): ItemStore<T_Value> {
        // Builds a store only for an absent key; later calls with an equal key return the same
        // instance.
        return itemMap.computeIfAbsent(key, ::provideItemStore)
    }

    protected abstract fun itemLoader(key: T_Key): suspend () -> T_Value

    protected open fun initialValue(key: T_Key): T_Value? = null

    protected open fun refreshThrottleMillis(): Long = 500L

    protected open fun refreshMillis(): Long = 0L

    protected open fun discardMillis(): Long = 0L

    protected open fun cachedValueOnError(): Boolean = false

    private fun provideItemStore(key: T_Key): ItemStore<T_Value> {
        // A discarded store removes its own map entry, so the next get for that key builds and
        // loads a new store.
        return ItemStore(
            initialValue = initialValue(key),
            refreshThrottleMillis = refreshThrottleMillis(),
            refreshMillis = refreshMillis(),
            loader = itemLoader(key),
            discardMillis = discardMillis(),
            cachedValueOnError = cachedValueOnError(),
            onDiscarded = { itemMap.remove(key) }
        )
    }
}
