package ch.beekeeper.sdk.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * The oldest date the app works with; a sync starting from it fetches everything.
     */
    val BASE_DATE: Date = Date(0)

    private const val ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * ISO 8601 in UTC, as the API expects it.
     */
    fun formatDate(date: Date): String =
        SimpleDateFormat(ISO_8601_FORMAT, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)

    @JvmName("formatNullableDate")
    fun formatDate(date: Date?): String? = date?.let { formatDate(it) }
}
