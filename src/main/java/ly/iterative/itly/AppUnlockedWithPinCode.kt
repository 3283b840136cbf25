package ly.iterative.itly

/**
 * App Unlocked with Pin Code
 */
class AppUnlockedWithPinCode :
    Event(
        "App Unlocked with Pin Code",
        emptyMap(),
        "71a3a66e-85af-5b53-99ed-be186a7e6857",
        "1.0.0",
    )
