/*
 * Caches menus per menu key and indexes each loaded menu item by identifier in a side map. Items
 * enter that map only when itemLoader runs, so getMenuItem and getMenuItemForChannelId see only
 * menus already loaded.
 */
package hu.quarevo.mediaklikk.data

import hu.quarevo.mediaklikk.api.ApiDependencies
import hu.quarevo.mediaklikk.api_23.model.Menu
import hu.quarevo.mediaklikk.api_23.model.MenuItem
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData
import hu.quarevo.mediaklikk.api_23.requests.GetMenusTask
import hu.quarevo.mediaklikk.api_23.store.KeyValueStore

object MenuRepository : KeyValueStore<String, Menu>() {
    private val menuItemMap = mutableMapOf<String, MenuItem>()
    @JvmStatic
    fun getMenuItem(menuItemId: String) = menuItemMap[menuItemId]

    // The menu key is the part of the item id before '#'
    suspend fun getOrLoadMenuItem(menuItemId: String) = get(menuItemId.substringBefore("#")).getOrLoad()?.items?.find { mi ->
        mi.identifier == menuItemId
    }

    override fun itemLoader(key: String) = suspend {
        GetMenusTask(ApiDependencies.gqlApplication, key).also { menu ->
            menu.items.forEach { menuItem ->
                menuItemMap[menuItem.identifier ?: ""] = menuItem
            }
        }
    }

    @JvmStatic
    fun getMenuItemForChannelId(channelId: String) = menuItemMap.filter { entry ->
        val meta = entry.value.metaData
        meta is MenuItemMetaData.ChannelMetaData && meta.channelId == channelId
    }.values.firstOrNull()

    override fun cachedValueOnError() = true
}
