/*
 * Holds one tour step: its marker type, anchor view and URI.
 */
package ch.beekeeper.sdk.ui.utils

import android.net.Uri
import android.view.View

class OnboardingMarker(
    val markerType: OnboardingMarkerType,
    val targetView: View,
    val url: Uri
)
