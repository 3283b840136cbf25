package ly.iterative.itly

/**
 * App Unlock with Pin Code Failed
 */
class AppUnlockWithPinCodeFailed constructor(
    attempt: Double,
) : Event(
    "App Unlock with Pin Code Failed",
    mapOf(
        "Attempt" to attempt,
    ),
    "bb1896eb-af31-543f-bbae-cd6ad129ecb3",
    "1.0.0",
)
