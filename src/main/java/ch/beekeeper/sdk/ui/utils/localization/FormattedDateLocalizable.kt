/*
 * Holds a Date and renders it through DateUtils.getFormattedDate with the caller's Context at
 * localize time.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import java.util.Date

internal data class FormattedDateLocalizable(
    private val date: Date,
) : Localizable {
    override fun localize(context: Context) = DateUtils.getFormattedDate(context, date)
}
