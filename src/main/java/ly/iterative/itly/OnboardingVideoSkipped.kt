package ly.iterative.itly

/**
 * Onboarding Video Skipped
 */
class OnboardingVideoSkipped :
    Event(
        "Onboarding Video Skipped",
        emptyMap(),
        "74115cb7-39d3-5580-a2b0-518f6dbb5cb4",
        "2.0.0",
    )
