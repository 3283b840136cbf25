/*
 * Logs out through the API manager, naming this installation by its stored installation id and
 * this app by its package name, and reports only the outcome as a Completable.
 */
package ch.beekeeper.sdk.core.domains.auth

import android.content.Context

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.preferences.AppPreferences

import io.reactivex.Completable

import javax.inject.Inject

@CoreScope
class AuthServiceProvider @Inject constructor(
    val apiManager: APIManager,
    val client: BeekeeperClient,
    val appPreferences: AppPreferences,
    val context: Context
) : BaseServiceProvider<AuthService>(apiManager, client, AuthService::class.java) {

    fun logout(): Completable {
        // Goes through client.auth, not the inherited service; ignoreElement drops the response
        // value, so subscribers see only success or error.
        return apiManager.call(client.auth.logout(
            appPreferences.installationId,
            context.packageName
        ), false).ignoreElement()
    }
}
