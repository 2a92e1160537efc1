/*
 * Formats and parses threeten date-times with fixed formatters and with pattern-keyed formatters
 * cached in dateFormatterMap, which formattedAs and parsedAs share. Epoch-millisecond conversions
 * use the system default zone.
 */
package hu.quarevo.utilities

import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * A formatter is built on the first use of a pattern, with the default locale at that moment, and
 * later calls reuse it even if the locale changes.
 */
val dateFormatterMap = mutableMapOf<String, DateTimeFormatter>()
val AWS_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd")
val GQL_DATE_FORMAT_ZONED = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z").withLocale(Locale.US)
val GQL_PROGRAM_GUIDE_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
val GQL_EVENT_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ").withLocale(Locale.US)
val GQL_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * A null receiver or a formatting error returns the pattern with every letter masked, so
 * "yyyy-MM-dd" gives "????-??-??".
 */
fun LocalDateTime?.formattedAs(pattern: String): String? {
  return try {
    dateFormatterMap.computeIfAbsent(pattern) {
      DateTimeFormatter.ofPattern(it, Locale.getDefault())
    }.format(this)
  } catch (e: Exception) {
    // On failure (including a null receiver) every pattern letter is masked
    pattern.replace("[a-zA-Z]".toRegex(), "?".toString())
  }
}

fun String.parsedAs(pattern: String): LocalDateTime =
  LocalDateTime.parse(this, dateFormatterMap.computeIfAbsent(pattern) {
    DateTimeFormatter.ofPattern(it, Locale.getDefault())
  })

/**
 * The result depends on the device zone, so the same value gives different millis in other zones.
 */
fun LocalDateTime.toEpochMillis(): Long =
  atZone(ZoneId.systemDefault())
    .toInstant().toEpochMilli()

fun Long.toLocalDateTime(): LocalDateTime =
  LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

fun String?.parseGQLDateTime(): LocalDateTime {
  // The four formatters are passed in this order, and LocalDateTime.now() is passed as the
  // fallback value.
  return fallbackOnException(
    LocalDateTime.now(),
    listOf(
      { LocalDateTime.parse(this, GQL_DATE_FORMAT) },
      { LocalDateTime.parse(this, GQL_DATE_FORMAT_ZONED) },
      { LocalDateTime.parse(this, GQL_PROGRAM_GUIDE_DATE_FORMAT) },
      { LocalDateTime.parse(this, GQL_EVENT_DATE_FORMAT) },
    ),
  )
}

fun LocalDate?.toAWSDate(): String? {
  return this?.let { AWS_DATE_FORMAT.format(this) }
}

@JvmName("parseGQLDateTimeOf") fun parseGQLDateTime(date: String?): LocalDateTime = date.parseGQLDateTime()

@JvmName("toAWSDateOf") fun toAWSDate(date: LocalDate?): String? = date.toAWSDate()

fun LocalDate?.formattedAs(pattern: String): String {
  return this?.atStartOfDay().formattedAs(pattern) ?: pattern.replace("[a-zA-Z]".toRegex(), "?".toString())
}
