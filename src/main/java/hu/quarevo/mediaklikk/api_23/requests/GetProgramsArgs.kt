/*
 * Channel and day of a schedule query; data-class equality compares both.
 */
package hu.quarevo.mediaklikk.api_23.requests

import org.threeten.bp.LocalDate

data class GetProgramsArgs(val channelId: String, val date: LocalDate)
