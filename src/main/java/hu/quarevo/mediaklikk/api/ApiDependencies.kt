/*
 * Fixed GraphQL application and platform values, with the AWS configuration resource and menu
 * identifiers derived from them; the environment string is the constant "PROD", lowercased to
 * "prod", so the production resource is chosen.
 */
package hu.quarevo.mediaklikk.api

import hu.quarevo.mediaklikk.R
import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.mediaklikk.api_23.type.Platform

object ApiDependencies {
    val gqlApplication = Application.MEDIAKLIKK
    val gqlPlatform = Platform.ANDROID

    // Any environment other than production falls back to the staging configuration
    val awsConfigResourceId: Int
        get() = when ("PROD".lowercase()) {
            "staging" -> R.raw.awsconfiguration_mtva23_staging
            "prod" -> R.raw.awsconfiguration_mtva23_prod
            else -> R.raw.awsconfiguration_mtva23_staging
        }

    /**
     * Built from the enum constant name, so menuId is "MEDIAKLIKK/MENU" and channelsMenuId is
     * "MEDIAKLIKK/VODS".
     */
    val menuId: String get() = "${gqlApplication.name}/MENU"
    val channelsMenuId: String get() = "${gqlApplication.name}/VODS"
}
