/*
 * Identifies an account by a domain and user id pair. The pair is written to, and read back from,
 * one string joined by SEPARATOR, such as the name of an Android Account.
 */
package ch.beekeeper.sdk.core.authentication.model

import android.accounts.Account

data class AccountName(
    val domainName: String,
    val userId: String,
) {

    override fun toString(): String = domainName + SEPARATOR + userId

    companion object {

        /**
         * Needs exactly two non-empty tokens. For example, "acme#42" gives AccountName("acme",
         * "42"), while "acme#42#x", "#42" or a string with no separator throws
         * IllegalArgumentException.
         */
        fun fromString(accountName: String): AccountName {
            val tokens = accountName.split(SEPARATOR)

            if (tokens.size != 2 || tokens[0].isEmpty() || tokens[1].isEmpty())
                throw IllegalArgumentException("Account name $accountName is not valid. Format should be domainName${SEPARATOR}userId")

            return AccountName(tokens[0], tokens[1])
        }

        fun fromAccount(account: Account): AccountName {
            return fromString(account.name)
        }

        /**
         * Reports whether fromString succeeds, and swallows its exception instead of throwing.
         */
        fun isValid(accountName: String): Boolean = runCatching {
            fromString(accountName)
        }.getOrNull() != null

        const val SEPARATOR = "#"
    }

}
