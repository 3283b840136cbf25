/*
 * Holds the active account's header data, with empty names and no avatar by default.
 */
package ch.beekeeper.sdk.ui.domains.account.uimodels

data class ActiveAccountUIModel(
    val displayName: String = "",
    val tenantName: String = "",
    val avatarUrl: String? = null
)
