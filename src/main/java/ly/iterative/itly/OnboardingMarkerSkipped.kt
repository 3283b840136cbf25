package ly.iterative.itly

/**
 * Onboarding Marker Skipped
 */
class OnboardingMarkerSkipped constructor(
    onboardingMarker: String,
) : Event(
    "Onboarding Marker Skipped",
    mapOf(
        "Onboarding Marker" to onboardingMarker,
    ),
    "f57bca53-7a95-553b-9c98-10e82085ba49",
    "2.0.0",
)
