/*
 * Records onboarding events; the marker methods forward the caller's key unchanged, and the tour
 * and video methods send no properties.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class OnboardingAnalytics @Inject constructor() {

    fun trackOnboardingMarkerOpened(key: String) = Itly.onboardingMarkerOpened(key)

    fun trackOnboardingMarkerSkipped(key: String) = Itly.onboardingMarkerSkipped(key)

    fun trackOnboardingMarkerDiscarded(key: String) = Itly.onboardingMarkerDiscarded(key)

    fun trackOnboardingTourRestart() = Itly.onboardingRestarted()

    fun trackOnboardingVideoSkipped() = Itly.onboardingVideoSkipped()
}
