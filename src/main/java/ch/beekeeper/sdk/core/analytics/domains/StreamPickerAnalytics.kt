/*
 * Sends the three stream picker events to Itly with no properties; a cancel is reported as the
 * picker-closed event.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class StreamPickerAnalytics @Inject constructor() {

    fun trackStreamPickerOpened() = Itly.streamPickerOpened()

    fun trackStreamPickerCanceled() = Itly.streamPickerClosed()

    fun trackStreamPickerStreamSelected() = Itly.streamSelectedInStreamPicker()
}
