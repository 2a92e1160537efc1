/*
 * Formats and parses the date-time text forms exchanged with the GraphQL backend, using ThreeTen
 * backport types held in shared immutable formatters. The three parsers differ on bad input: two
 * fall back to the current time, while the program guide parser returns null. Conversions to epoch
 * milliseconds and java.util.Date read a LocalDateTime as wall-clock time in the device's default
 * zone.
 */
package hu.quarevo.mediaklikk.utils;

import java.util.Date;
import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public class DateUtils {

    private static final DateTimeFormatter HH_MM =
            DateTimeFormatter.ofPattern("HH:mm");

    /**
     * The pattern ends with a literal dot, so the output is a four-digit year, a month and a day,
     * each followed by a dot.
     */
    private static final DateTimeFormatter yyyy_MM_dd =
            DateTimeFormatter.ofPattern("yyyy.MM.dd.");

    private static final DateTimeFormatter AWSDateFormat =
        DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /**
     * The US locale makes the English day and month abbreviations parse whatever the device
     * language is.
     */
    private static final DateTimeFormatter GQL_DATE_FORMAT =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z").withLocale(Locale.US);

    // 2020-11-19T17:15:00
    private static final DateTimeFormatter GQL_PROGRAM_GUIDE_DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    // 2020-08-26 20:00:00
    private static final DateTimeFormatter GQL_TRACK_DATE_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static String toEPGStartTimeString(LocalDateTime dateTime){
        return HH_MM.format(dateTime);
    }

    public static String toDateString(LocalDateTime dateTime){
        return yyyy_MM_dd.format(dateTime);
    }

    public static String toAWSDateString(LocalDate dateTime){
        return AWSDateFormat.format(dateTime);
    }

    public static LocalDateTime parseGQLDate(String date){
        try {
            // The Z offset must be present for the text to match, but it is dropped from the
            // result, which keeps the wall-clock fields as written.
            return LocalDateTime.parse(date, GQL_DATE_FORMAT);
        } catch (DateTimeParseException exception){
            return LocalDateTime.now();
        }
    }

    public static LocalDateTime parseGQLProgramGuideDate(String date){
        try {
            return LocalDateTime.parse(date, GQL_PROGRAM_GUIDE_DATE_FORMAT);
        } catch (DateTimeParseException exception){
            // Callers must handle null here, unlike with the other parsers.
            return null;
        }
    }

    public static LocalDateTime parseGQLTrackDate(String date) {
        try {
            return LocalDateTime.parse(date, GQL_TRACK_DATE_FORMAT);
        } catch (DateTimeParseException exception){
            return LocalDateTime.now();
        }
    }

    public static java.util.Date toLegacyDate(LocalDateTime date){
        return new Date(date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    public static long toEpochMillis(LocalDateTime date){
        return date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDateTime fromEpochMillis(long timestamp){
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
    }
}
