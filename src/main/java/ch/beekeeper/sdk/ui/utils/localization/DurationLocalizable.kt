/*
 * Formats the held Duration through DateUtils.formatDuration; localize ignores the Context it
 * receives.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.DateUtils
import kotlin.time.Duration

data class DurationLocalizable(val duration: Duration) : Localizable {
    override fun localize(context: Context): CharSequence = DateUtils.formatDuration(duration)
}
