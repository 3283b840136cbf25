/*
 * Turns dates and durations into user-facing text. A date within one day of today gets a relative
 * label (yesterday, today or tomorrow); any other date uses the locale's short date format.
 * Timestamps combine the date part and the time part according to a TimestampFormatType. Elapsed
 * intervals are rounded to a single unit through plural resources, and durations are shown in a
 * clock style. The day classification in getDateOffsetType compares the date against the current
 * day and drives both timestamp and date formatting.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import org.apache.commons.lang3.time.DurationFormatUtils

/**
 * Utility class for date and time related operations.
 */
internal object DateUtils {

    /**
     * Only the order of these codes matters, because LONG_DEFAULT tests the range
     * YESTERDAY..TOMORROW.
     */
    private const val FURTHER_IN_THE_FUTURE = 2
    private const val TOMORROW = 1
    private const val TODAY = 0
    private const val YESTERDAY = -1
    private const val FURTHER_IN_THE_PAST = -2

    fun getFormattedTimestamp(context: Context, date: Date, format: TimestampFormatType = TimestampFormatType.LONG_DEFAULT): String {
        return getFormattedTimestamp(context, date, format, true)
    }

    private fun getFormattedTimestamp(context: Context, date: Date,
                                      formatType: TimestampFormatType, withTimezone: Boolean): String {
        // The date part may already be a relative label such as today, so a combined result can
        // read as that label plus a time.
        val formattedDate = getFormattedDate(context, date, withTimezone)
        val formattedTime = getFormattedTime(context, date, withTimezone)
        val dateOffsetType = getDateOffsetType(date)
        var showDate = false
        var showTime = false

        // For example, a date two days ago shows as the date alone with SHORT_DEFAULT and
        // LONG_DEFAULT, and as the date plus the time with either ALWAYS_SHOW_TIME type. A time
        // from today shows as the time alone with SHORT_DEFAULT.
        when (formatType) {
            TimestampFormatType.SHORT_ALWAYS_SHOW_TIME -> {
                showDate = dateOffsetType != TODAY
                showTime = true
            }
            TimestampFormatType.SHORT_DEFAULT -> {
                showDate = dateOffsetType != TODAY
                showTime = dateOffsetType == TODAY
            }
            TimestampFormatType.LONG_ALWAYS_SHOW_TIME -> {
                showDate = true
                showTime = true
            }
            TimestampFormatType.LONG_DEFAULT -> {
                showDate = true
                showTime = dateOffsetType in YESTERDAY..TOMORROW
            }
        }

        // When both parts are shown, they are joined through the label_date_time resource.
        // Otherwise, the time alone or the date alone is returned.
        return when {
            showDate && showTime -> getDateAndTimeLabel(context, formattedDate, formattedTime)
            showTime -> formattedTime
            else -> formattedDate
        }
    }

    private fun getDateAndTimeLabel(context: Context, formattedDate: String, formattedTime: String): String {
        return StringFormatter.format(context.getString(R.string.label_date_time), formattedDate, formattedTime).toString()
    }

    /**
     * The calendar starts one day after now and steps back one day per check. After the last step
     * it holds yesterday at the current clock time. A date before that, and not on yesterday's
     * day, lies on an earlier day. Otherwise it must lie after tomorrow.
     */
    private fun getDateOffsetType(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        if (org.apache.commons.lang3.time.DateUtils.isSameDay(date, calendar.time)) return TOMORROW
        calendar.add(Calendar.DATE, -1)
        if (org.apache.commons.lang3.time.DateUtils.isSameDay(date, calendar.time)) return TODAY
        calendar.add(Calendar.DATE, -1)
        return if (org.apache.commons.lang3.time.DateUtils.isSameDay(date, calendar.time)) {
            YESTERDAY
        } else if (date.before(calendar.time)) {
            FURTHER_IN_THE_PAST
        } else {
            FURTHER_IN_THE_FUTURE
        }
    }

    fun getFormattedDate(context: Context, date: Date): String {
        return getFormattedDate(context, date, true)
    }

    fun getTimezoneIndependentFormattedDate(context: Context, date: Date): String {
        return getFormattedDate(context, date, false)
    }

    private fun getFormattedDate(context: Context, date: Date, withTimezone: Boolean): String {
        // The relative labels are chosen from the current day in the default timezone even when
        // withTimezone is false. UTC only affects the formatted fallback.
        return when (getDateOffsetType(date)) {
            YESTERDAY -> context.getString(R.string.label_yesterday)
            TODAY -> context.getString(R.string.label_today)
            TOMORROW -> context.getString(R.string.label_tomorrow)
            else -> {
                val formatter = android.text.format.DateFormat.getDateFormat(context)
                if (!withTimezone) {
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                }
                formatter.format(date)
            }
        }
    }

    /**
     * Returns the formatted time string for the given date.
     *
     * @param context context used to resolve the time format
     * @param date timestamp to format
     * @param withTimezone boolean flag which is used to indicate whether time should be
     * shown considering the user's timezone or not. For example set it to ``true``
     * if you want to show what time it was in the user's timezone. Set it to ``false``
     * if you want to show the time in UTC, irrespective of the user's timezone.
     * @return formatted time string of the given timestamp
     */
    fun getFormattedTime(context: Context, date: Date, withTimezone: Boolean = true): String {
        val formatter: DateFormat = android.text.format.DateFormat.getTimeFormat(context)
        if (!withTimezone) {
            formatter.timeZone = TimeZone.getTimeZone("UTC")
        }
        return formatter.format(date)
    }

    fun getFormattedInterval(context: Context, interval: Duration): CharSequence {
        // Negative intervals are clamped to zero. Each unit is rounded separately, in ms per
        // 365-day year, 7-day week, day, hour, minute and second.
        val millis = maxOf(interval.inWholeMilliseconds, 0)
        val years = (millis / 31536000000f).roundToInt()
        val weeks = (millis / 604800000f).roundToInt()
        val days = (millis / 86400000f).roundToInt()
        val hours = (millis / (60 * 60 * 1000f)).roundToInt()
        val minutes = (millis / (60 * 1000f)).roundToInt()
        val seconds = (millis / 1000f).roundToInt()
        // The first match wins. For example, 4 days gives weeks = 0.57, which rounds to 1, so the
        // text is 1 week. 280 days or more rounds to at least 40 weeks and switches to years, so
        // 300 days gives 1 year. From about 50.5 minutes the text is 1 hour, and from about 50.5
        // seconds it is 1 minute.
        return when {
            weeks >= 40 -> QuantityStrings.get(context, R.plurals.label_years, years)
            weeks >= 1 -> QuantityStrings.get(context, R.plurals.label_weeks, weeks)
            days >= 2 -> QuantityStrings.get(context, R.plurals.label_days, days)
            hours > 1 -> QuantityStrings.get(context, R.plurals.label_hours, hours)
            minutes > 50 -> QuantityStrings.get(context, R.plurals.label_hours, 1)
            minutes > 1 -> QuantityStrings.get(context, R.plurals.label_minutes, minutes)
            seconds > 50 -> QuantityStrings.get(context, R.plurals.label_minutes, 1)
            else -> QuantityStrings.get(context, R.plurals.label_seconds, seconds)
        }
    }

    fun formatDuration(duration: Duration): String {
        val durationMillis = duration.inWholeMilliseconds
        // The hour field is only added from one hour upward. For example, 3,725,000 ms gives
        // 1:02:05, while 65,000 ms gives 1:05.
        val pattern = if (durationMillis >= 1.hours.inWholeMilliseconds) "H:mm:ss" else "m:ss"
        return DurationFormatUtils.formatDuration(durationMillis, pattern, true)
    }

    fun isWithinSameTimeInterval(date1: Date, date2: Date, timeInterval: Duration): Boolean {
        // The check ignores order and is inclusive, so a gap exactly equal to the interval counts
        // as within.
        val diff = abs(date1.time - date2.time)
        return diff <= timeInterval.inWholeMilliseconds
    }
}
