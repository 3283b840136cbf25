/*
 * Holds a Date and a TimestampFormatType, LONG_DEFAULT when omitted, and passes both to
 * DateUtils.getFormattedTimestamp on localize; data-class equality compares both fields.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import java.util.Date

internal data class FormattedTimestampLocalizable(
    private val date: Date,
    private val format: TimestampFormatType = TimestampFormatType.LONG_DEFAULT,
) : Localizable {
    override fun localize(context: Context) = DateUtils.getFormattedTimestamp(context, date, format)
}
