package ly.iterative.itly

/**
 * Multi Login Account Switched
 */
class MultiLoginAccountSwitched constructor(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    isFromTheSameTenant: Boolean,
    previousAccountDomain: String,
) : Event(
    "Multi Login Account Switched",
    mapOf(
        "All Accounts Tenant Domains" to allAccountsTenantDomains,
        "Beekeeper Device ID" to beekeeperDeviceId,
        "Is from The Same Tenant" to isFromTheSameTenant,
        "Previous Account Domain" to previousAccountDomain,
    ),
    "64d55014-fb1f-4643-a19f-cdbd4cef833b",
    "5.0.0",
)
