/*
 * Converts a TProgramItem fragment into a ProgramItem and works out schedule timing from its start
 * and end times, which carry no zone, against the current local clock. The factory fills defaults
 * for absent optional fields. The timing properties are recomputed on each read, so their values
 * change as time passes.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TProgramItem
import hu.quarevo.utilities.parseGQLDateTime
import java.util.Date
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

data class ProgramItem(
    val id: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val title: String,
    val subtitle: String,
    val description: String,
    val length: Int,
    val pgRating: Int,
    val preroll: String?,
    val postroll: String?,
    val bumperVideoId: String?,
    val relatedVideoId: String?,
    val gemius: Gemius,
    val image: Image?,
    val relatedPodcastId: String?,
    var expand: Boolean = false,
) {
    /**
     * True only strictly between start and end, so at the exact start or end instant it is false.
     */
    val isOnAir: Boolean get() = startTime.isBefore(LocalDateTime.now()) && endTime.isAfter(LocalDateTime.now())
    /**
     * Truncates to whole seconds: 20:00 to 21:30 gives 5400, and an end before the start gives a
     * negative value.
     */
    val durationSeconds: Int get() = startTime.until(endTime, ChronoUnit.SECONDS).toInt()
    /**
     * Not clamped, so it is negative before the start and larger than durationSeconds after the
     * end.
     */
    val currentOffsetSeconds: Int get() = startTime.until(LocalDateTime.now(), ChronoUnit.SECONDS).toInt()
    val isLive: Boolean
        get() {
            val now = LocalDateTime.now()
            return startTime.isBefore(now) && endTime.isAfter(now)
        }

    fun getStartDate(): Date = toLegacyDate(startTime)
    fun getEndDate(): Date = toLegacyDate(endTime)

    fun toLegacyDate(dateTime: LocalDateTime): Date {
        // The zone-less time is read in the device's default zone, so the resulting instant
        // depends on that setting.
        return Date(dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
    }

    companion object {
        /**
         * Absent text becomes empty and absent length becomes 0, and a missing or non-numeric
         * rating such as "12+" becomes 0; a null id, start or end throws NullPointerException at
         * the !! below.
         */
        fun of(tProgramItem: TProgramItem): ProgramItem = tProgramItem.run {
            val id = tProgramItem.id()
            val startTime = parseGQLDateTime(tProgramItem.startTime())
            val endTime = parseGQLDateTime(tProgramItem.endTime())
            val title = tProgramItem.title() ?: ""
            val subtitle = tProgramItem.subtitle() ?: ""
            val description = tProgramItem.description() ?: ""
            val length = tProgramItem.length() ?: 0
            val pgRating = tProgramItem.pgRating()?.toIntOrNull() ?: 0
            val preroll = tProgramItem.preroll()
            val postroll = tProgramItem.postRoll()
            val bumperVideoId = tProgramItem.bumperVideo()?.id()
            val relatedVideoId = tProgramItem.relatedVideo()?.id()
            val gemius = tProgramItem.gemius()?.fragments()?.tGemius()
            val gemiusConverted = Gemius.of(gemius)
            val relatedPodcastId = tProgramItem.relatedPodcast()?.id()
            val image = tProgramItem.image()?.fragments()?.tImage()
            val imageConverted = image?.let { Image.of(it) }
            ProgramItem(
                id!!,
                startTime!!,
                endTime!!,
                title,
                subtitle,
                description,
                length,
                pgRating,
                preroll,
                postroll,
                bumperVideoId,
                relatedVideoId,
                gemiusConverted,
                imageConverted,
                relatedPodcastId)
        }
    }
}
