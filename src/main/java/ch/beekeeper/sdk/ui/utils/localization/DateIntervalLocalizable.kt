/*
 * Holds a Duration and hands it to DateUtils.getFormattedInterval with the caller's Context only
 * when localize is called.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import kotlin.time.Duration

internal data class DateIntervalLocalizable(private val interval: Duration) : Localizable {
    override fun localize(context: Context): CharSequence = DateUtils.getFormattedInterval(context, interval)
}
