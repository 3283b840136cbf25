package ch.beekeeper.sdk.core.authentication

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.R
import ch.beekeeper.sdk.core.authentication.model.Authentication

object BeekeeperAuthentication {

    /**
     * Reads the domain name, the token and the optional public id from the first three path segments of [url].
     * Missing domain or token segments become empty strings.
     */
    fun extractAuthentication(url: Uri): Authentication =
        Authentication(
            domainName = url.pathSegments.getOrNull(0) ?: "",
            token = url.pathSegments.getOrNull(1) ?: "",
            publicId = url.pathSegments.getOrNull(2)
        )

    /**
     * Reads the account type from the string resource, so the value comes from the app's
     * resources.
     */
    fun getAccountType(context: Context): String = context.getString(R.string.beekeeper_account_type)

}
