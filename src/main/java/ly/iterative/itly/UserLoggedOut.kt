package ly.iterative.itly

/**
 * User Logged Out
 */
class UserLoggedOut constructor(
    forced: Boolean,
) : Event(
    "User Logged Out",
    mapOf(
        "Forced" to forced,
    ),
    "660bee4f-3991-513b-af9d-819c95f196c9",
    "2.0.0",
)
