package hu.quarevo.mediaklikk.api_23.store

enum class StoreState {
    /**
     * The store is being initialized, after creation
     */
    INITIALIZING,

    /**
     * The store is loading
     */
    LOADING,

    /**
     * The store is refreshing
     */
    REFRESHING,

    /**
     * The store has been loaded or refreshed successfully
     */
    READY,

    /**
     * The store had errors while trying to refresh
     */
    READY_COULD_NOT_REFRESH,

    /**
     * The store has an error
     */
    ERROR;

    fun hasContent(): Boolean = this == REFRESHING || this == READY || this == READY_COULD_NOT_REFRESH

    val isLoading: Boolean
        get() = this == REFRESHING || this == LOADING
}
