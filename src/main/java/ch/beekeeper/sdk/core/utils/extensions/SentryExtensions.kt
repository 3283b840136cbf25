package ch.beekeeper.sdk.core.utils.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import io.sentry.Sentry

/**
 * Should be called at the end of initial loading to ensure accurate screen metrics
 */
fun Fragment.reportFullyDisplayed() {
    Sentry.reportFullyDisplayed()
    finishCurrentTransactionManually()
}

/**
 * Should be called at the end of initial loading to ensure accurate screen metrics
 */
fun Activity.reportFullyDisplayed() {
    Sentry.reportFullyDisplayed()
    finishCurrentTransactionManually()
}

/**
 * This finishes the active Sentry span, if any, so the screen transaction ends at full display.
 */
private fun finishCurrentTransactionManually() {
    Sentry.getSpan()?.finish()
}
