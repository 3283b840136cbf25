package ly.iterative.itly

/**
 * Multi Login App Loaded
 */
class MultiLoginAppLoaded constructor(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    numberOfAccounts: Int,
) : Event(
    "Multi Login App Loaded",
    mapOf(
        "All Accounts Tenant Domains" to allAccountsTenantDomains,
        "Beekeeper Device ID" to beekeeperDeviceId,
        "Number of Accounts" to numberOfAccounts,
    ),
    "dedb3a79-5341-4f90-ad28-17f2189d8513",
    "2.0.0",
)
