package ly.iterative.itly

/**
 * Onboarding Marker Discarded
 */
class OnboardingMarkerDiscarded constructor(
    onboardingMarker: String,
) : Event(
    "Onboarding Marker Discarded",
    mapOf(
        "Onboarding Marker" to onboardingMarker,
    ),
    "e7528e9e-419c-53e6-958b-cf984654a1f4",
    "2.0.0",
)
