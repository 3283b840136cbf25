/*
 * Holds the API credentials and identity of a user. It is built either field by field or from a
 * CredentialsBundle plus a separately supplied domain, user id and tenant. isInitialized requires
 * both the nested ApiCredentials to report initialized and a non-empty user id.
 */
package ch.beekeeper.sdk.core.authentication.model

import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle

data class UserCredentials(
    val apiCredentials: ApiCredentials = ApiCredentials(),
    val userId: String = "",
    val userDisplayName: String? = null,
    val lastLoggedInTimestamp: Long? = null,
    val pinCodeProperties: PinCodeProperties? = null,
    val tenantFQDN: String? = null,
    val tenantName: String? = null,
) {
    /**
     * Builds from a CredentialsBundle; the domain is passed in separately and the bundle's
     * publicId becomes tokenPublicId.
     */
    constructor(
        credentialsBundle: CredentialsBundle,
        domain: String,
        userId: String,
        tenantFQDN: String?,
        tenantName: String?,
        pinCodeProperties: PinCodeProperties? = null
    ) :
        this(
            apiCredentials = ApiCredentials(
                https = credentialsBundle.https,
                domainName = domain,
                token = credentialsBundle.token,
                tokenPublicId = credentialsBundle.publicId
            ),
            userId = userId,
            userDisplayName = credentialsBundle.userDisplayName,
            lastLoggedInTimestamp = credentialsBundle.lastLoggedInTimestamp,
            pinCodeProperties = pinCodeProperties,
            tenantFQDN = tenantFQDN,
            tenantName = tenantName
        )

    /**
     * An empty userId, which is the default, counts as missing, so a default-constructed instance
     * is never initialized.
     */
    private val hasUserId: Boolean
        get() = userId.isNotEmpty()

    /**
     * Both checks must pass: ApiCredentials that report initialized still give false when userId
     * is empty.
     */
    fun isInitialized(): Boolean = apiCredentials.isInitialized() && hasUserId

    /**
     * Forwards to the nested ApiCredentials so callers need not reach through apiCredentials.
     */
    val domainName: String?
        get() = apiCredentials.domainName
}
