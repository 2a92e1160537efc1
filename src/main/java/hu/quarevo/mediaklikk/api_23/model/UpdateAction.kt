/*
 * Maps a TAppVersion fragment to an UpdateAction by matching its action against each enum
 * constant's tAction, and keeps the fragment's message with it.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TAppVersion

private typealias TA = hu.quarevo.mediaklikk.api_23.type.Action

class UpdateAction(val action: Action, val message: String? = null) {

    enum class Action(val tAction: TA) {
        NONE(TA.NOTHING), OPTION(TA.WARNING), REQUIREMENT(TA.FORBID);
    }

    companion object {
        fun of(tAppVersion: TAppVersion): UpdateAction {
            // An action that matches no constant, null included, falls back to NONE.
            val updateAction = Action.values().firstOrNull { it.tAction == tAppVersion.action() } ?: Action.NONE
            return UpdateAction(updateAction, tAppVersion.message())
        }

    }
}
