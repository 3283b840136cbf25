package ly.iterative.itly

/**
 * Onboarding Restarted
 */
class OnboardingRestarted :
    Event(
        "Onboarding Restarted",
        emptyMap(),
        "73065566-34c9-5136-9258-6c70bf6dabb5",
        "2.0.0",
    )
