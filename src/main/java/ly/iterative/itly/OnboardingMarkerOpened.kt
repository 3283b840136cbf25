package ly.iterative.itly

/**
 * Onboarding Marker Opened
 */
class OnboardingMarkerOpened constructor(
    onboardingMarker: String,
) : Event(
    "Onboarding Marker Opened",
    mapOf(
        "Onboarding Marker" to onboardingMarker,
    ),
    "b81816f8-14d9-5ba2-89d8-0107bf0f4638",
    "2.0.0",
)
