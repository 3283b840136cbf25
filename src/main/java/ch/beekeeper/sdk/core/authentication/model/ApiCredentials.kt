/*
 * Holds API access settings whose string fields default to empty, where empty means unset.
 */
package ch.beekeeper.sdk.core.authentication.model

data class ApiCredentials(
    val https: Boolean = true,
    val domainName: String = "",
    val token: String = "",
    val tokenPublicId: String = "",
) {
    val hasToken: Boolean get() = token.isNotEmpty()
    val hasTokenPublicId: Boolean get() = tokenPublicId.isNotEmpty()
    val hasDomainName: Boolean get() = domainName.isNotEmpty()

    /**
     * True only when domain name, token and public id are all non-empty; https is not checked.
     */
    fun isInitialized(): Boolean = hasDomainName && hasToken && hasTokenPublicId
}
