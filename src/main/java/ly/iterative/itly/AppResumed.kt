/*
 * Builds the app-resumed Event by mapping each constructor argument to a named property key, with
 * the account domains array, device id, notification flag and account count always present.
 */
package ly.iterative.itly

/**
 * The categories flag defaults to null, so listOfNotNull yields an empty list and the spread adds
 * no key, giving four properties instead of five.
 */
class AppResumed(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    hasNotificationsEnabled: Boolean, 
    numberOfAccounts: Int,
    hasAllNotificationCategoriesEnabled: 
    Boolean? = null
) : Event(
    name = "App Resumed",
    properties = mapOf(
        "All Accounts Tenant Domains" to allAccountsTenantDomains,
        "Beekeeper Device ID" to beekeeperDeviceId,
        *listOfNotNull(
            hasAllNotificationCategoriesEnabled?.let { "Has All Notification Categories Enabled" to it }
        ).toTypedArray(),
        "Has Notifications Enabled" to hasNotificationsEnabled,
        "Number of Accounts" to numberOfAccounts
    ),
    id = "a519ae72-ed6b-4274-85b4-fb31b9d925d2",
    version = "3.0.0"
)
