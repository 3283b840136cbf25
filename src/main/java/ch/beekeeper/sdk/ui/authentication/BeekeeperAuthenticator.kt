/*
 * Plugs the app's account type into Android's AccountManager. Adding an account and requesting an
 * auth token both answer with a bundle holding an Intent for AuthenticatorActivity instead of a
 * token, so AccountManager starts that activity. The activity receives the caller's response
 * object and an optional URL copied from the request options. The other operations return null,
 * except account removal, which is always allowed.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle

open class BeekeeperAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Nothing? = null

    @Throws(NetworkErrorException::class)
    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        val result = Bundle()

        // The response is passed on so the activity can report the outcome back to AccountManager.
        // The URL extra is null when options is null or lacks that key.
        val intent = Intent(context, AuthenticatorActivity::class.java)
            .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            .putExtra(
                "ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url",
                options?.getString("ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url")
            )
        result.putParcelable(AccountManager.KEY_INTENT, intent)

        return result
    }

    @Throws(NetworkErrorException::class)
    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Nothing? = null

    /**
     * Never issues a token directly: every request, whatever the account or token type, goes to
     * the same activity and URL extra as addAccount. Here options is non-null, so only a missing
     * key gives a null URL.
     */
    @Throws(NetworkErrorException::class)
    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        val result = Bundle()

        val intent = Intent(context, AuthenticatorActivity::class.java)
            .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            .putExtra(
                "ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url",
                options.getString("ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url")
            )
        result.putParcelable(AccountManager.KEY_INTENT, intent)

        return result
    }

    /**
     * Like editProperties, confirmCredentials, updateCredentials and hasFeatures, this returns
     * null rather than a result bundle.
     */
    override fun getAuthTokenLabel(authTokenType: String): Nothing? = null

    @Throws(NetworkErrorException::class)
    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Nothing? = null

    @Throws(NetworkErrorException::class)
    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<out String>
    ): Nothing? = null

    /**
     * Removal is granted without looking at the account or the response.
     */
    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse, account: Account): Bundle {
        val result = Bundle()
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true)
        return result
    }
}
