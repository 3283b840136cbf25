/*
 * Works out, when it is built, every text and the link that a single onboarding tour step shows,
 * using the marker's type and its position in the tour.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.ui.R

class OnboardingTourViewModel(
    val context: Context,
    val marker: OnboardingMarker,
    markerIndex: Int,
    markerCount: Int,
) {
    val analyticsKey: String = marker.markerType.analyticsKey
    /**
     * With markerIndex 2 and markerCount 5 this reads "2/5"; the index is treated as 1-based.
     */
    val stepText: String = "$markerIndex/$markerCount"
    val titleText: String = marker.markerType.getTitle(context)
    val descriptionText: String = marker.markerType.getDescription(context)
    val targetUrl: Uri = marker.url
    val skipButtonText: String = context.getString(R.string.btn_skip)
    /**
     * With 5 markers only step 5 (5 == 5) shows the finish label; steps 1 to 4 show next.
     */
    val nextButtonText: String = context.getString(if (markerIndex == markerCount) R.string.btn_finish else R.string.btn_next)
}
