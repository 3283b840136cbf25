/*
 * Pairs a domain name and token with an optional public id.
 */
package ch.beekeeper.sdk.core.authentication.model

data class Authentication(
    val domainName: String,
    val token: String,
    val publicId: String? = null
) {
    /**
     * publicId is not checked here.
     */
    fun isValid(): Boolean {
        return domainName.isNotEmpty() && token.isNotEmpty()
    }
}
