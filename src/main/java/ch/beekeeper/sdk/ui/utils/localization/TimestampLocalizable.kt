/*
 * Public counterpart of FormattedTimestampLocalizable that stores a Date and a format,
 * LONG_DEFAULT by default, and formats them through DateUtils.getFormattedTimestamp.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import java.util.Date

data class TimestampLocalizable(
    private val date: Date,
    private val format: TimestampFormatType = TimestampFormatType.LONG_DEFAULT,
) : Localizable {
    override fun localize(context: Context): CharSequence = DateUtils.getFormattedTimestamp(context, date, format)
}
