/*
 * Builds a menu model from its fragment, using empty strings for a missing identifier or name and
 * an empty list when the items are absent.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TMenu

data class Menu(
    val id: String,
    val name: String,
    val items: List<MenuItem>
) {
    companion object {
        const val KEY_ID = "menuId"

        fun of(tMenu: TMenu): Menu {
        return Menu(
            id = tMenu.identifier() ?: "",
            name = tMenu.name() ?: "",
            items = tMenu.items()?.map { MenuItem.of(it.fragments().tMenuItem()) }.orEmpty(),
        )
    }

    }
}
