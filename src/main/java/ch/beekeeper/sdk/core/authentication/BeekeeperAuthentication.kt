package ch.beekeeper.sdk.core.authentication

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.R
import ch.beekeeper.sdk.core.authentication.model.Authentication

object BeekeeperAuthentication {

    /**
     * Reads the id, the secret and the optional display name from the first three path segments of [url].
     * Missing id or secret segments become empty strings.
     */
    fun extractAuthentication(url: Uri): Authentication =
        Authentication(
            id = url.pathSegments.getOrNull(0) ?: "",
            secret = url.pathSegments.getOrNull(1) ?: "",
            displayName = url.pathSegments.getOrNull(2)
        )

    /**
     * Reads the account type from the string resource, so the value comes from the app's
     * resources.
     */
    fun getAccountType(context: Context): String = context.getString(R.string.beekeeper_account_type)

}
