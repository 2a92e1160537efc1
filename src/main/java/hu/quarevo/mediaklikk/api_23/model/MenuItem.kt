/*
 * Models a menu tree and searches it by the reserved names "ARTICLES", "VIDEOS" and "PODCASTS".
 * The companion factories build the tree from TMenuItem and TMenuItemBase objects. The search
 * methods recurse depth-first through items and stop at the first match.
 */
package hu.quarevo.mediaklikk.api_23.model

import android.graphics.Color
import hu.quarevo.mediaklikk.api_23.fragment.TMenuItem
import hu.quarevo.mediaklikk.api_23.fragment.TMenuItemBase
import hu.quarevo.mediaklikk.api_23.type.MenuItemType

data class MenuItem(
  val color: Int?,
  val identifier: String?,
  val name: String?,
  val type: MenuItemType?,
  val metaData: MenuItemMetaData?,
  val items: List<MenuItem>,
  val previewImage: Image?,
  val active: Boolean?,
  var selected: Boolean = false
) {
  fun containsArticles(): Boolean {
    if (name == "ARTICLES") return true
    return items.any { it.containsArticles() }
  }

  fun containsVideo(): Boolean {
    if (name == "VIDEOS") return true
    return items.any { it.containsVideo() }
  }

  fun containsPodcast(): Boolean {
    // An inactive node hides its whole subtree from this check; the other checks ignore active.
    if (active == false) return false
    if (name == "PODCASTS") return true
    return items.any { it.containsPodcast() }
  }

  fun articleMenuItem(): String? {
    if (name == "ARTICLES") return identifier
    // The result is the identifier of the direct child whose subtree matches, not of the matching
    // node. For root → A → ARTICLES, this returns A's identifier.
    return items.find { it.articleMenuItem() != null }?.identifier
  }

  fun videosMenuItem(): MenuItem? {
    if (name == "VIDEOS") return this
    // This also returns the matching direct child rather than the deeper VIDEOS node.
    return items.find { it.videosMenuItem() != null }
  }

  fun podcastsMenuItem(): String? {
    if (name == "PODCASTS") return identifier
    return items.find { it.podcastsMenuItem() != null }?.identifier
  }

  companion object {
    const val KEY_ID = "menuItemId"
    /**
     * Each child is converted through the TMenuItemBase overload, so the tree is at most two
     * levels deep. The !! calls throw if a base fragment is null. parseColor and valueOf throw on
     * an unknown color string or type name.
     */
    fun of(item: TMenuItem): MenuItem {
      return MenuItem(
          item.fragments().tMenuItemBase()!!.color()?.let { color -> Color.parseColor(color) },
          item.fragments().tMenuItemBase()!!.identifier(),
          item.fragments().tMenuItemBase()!!.name(),
          item.fragments().tMenuItemBase()!!.type()?.let { itemType -> MenuItemType.valueOf(itemType.name) },
          item.fragments().tMenuItemBase()!!.meta()?.fragments()?.tMenuItemMetaData()?.let { data -> MenuItemMetaData.of(data) },
          item.items()?.map { subItem -> of(subItem.fragments().tMenuItemBase()!!) } ?: emptyList(),
          item.fragments().tMenuItemBase()!!.previewImage()?.fragments()?.tImage()?.let { image -> Image.of(image) },
          item.fragments().tMenuItemBase()!!.active()
      )
    }

    /**
     * Builds a leaf item with no children.
     */
    fun of(item: TMenuItemBase): MenuItem {
      return MenuItem(
          item.color()?.let { color -> Color.parseColor(color) },
          item.identifier(),
          item.name(),
          item.type()?.let { itemType -> MenuItemType.valueOf(itemType.name) },
          item.meta()?.fragments()?.tMenuItemMetaData()?.let { data -> MenuItemMetaData.of(data) },
          emptyList(),
          item.previewImage()?.fragments()?.tImage()?.let { image -> Image.of(image) },
          item.active()
      )
    }
  }
}
