package ly.iterative.itly

/**
 * Onboarding Video Played
 */
class OnboardingVideoPlayed constructor(
    skippedVideo: Boolean,
    videoLength: Int,
    videoPosition: Int,
) : Event(
    "Onboarding Video Played",
    mapOf(
        "Skipped Video" to skippedVideo,
        "Video Length" to videoLength,
        "Video Position" to videoPosition,
    ),
    "9b568d4a-8500-4731-87d9-74089a06242a",
    "5.0.0",
)
