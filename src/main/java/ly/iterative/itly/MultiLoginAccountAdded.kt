package ly.iterative.itly

/**
 * Multi Login Account Added
 */
class MultiLoginAccountAdded constructor(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    hasAnotherAccountInThisTenant: Boolean,
    isFromTheSameTenant: Boolean,
    previousAccountDomain: String,
) : Event(
    "Multi Login Account Added",
    mapOf(
        "All Accounts Tenant Domains" to allAccountsTenantDomains,
        "Beekeeper Device ID" to beekeeperDeviceId,
        "Has Another Account in This Tenant" to hasAnotherAccountInThisTenant,
        "Is from The Same Tenant" to isFromTheSameTenant,
        "Previous Account Domain" to previousAccountDomain,
    ),
    "524578b0-6a13-4b7d-afc9-4e71227b7b7e",
    "5.0.0",
)
