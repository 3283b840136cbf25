/*
 * Exposes the navigation extensions request of the NavigationExtensionService supplied through
 * BaseServiceProvider, returning a Single list that NavigationExtensionRepository re-indexes and
 * stores.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class NavigationExtensionServiceProvider @Inject constructor(
        apiManager: APIManager,
        client: BeekeeperClient
) : BaseServiceProvider<NavigationExtensionService>(apiManager, client, NavigationExtensionService::class.java) {

    fun fetchNavigationExtensions(): Single<List<NavigationExtensionRealmModel>> {
        val service = this.service
        // The service's navigationExtensions request is passed to the base call helper, which
        // turns it into the Single returned here.
        return call(service.navigationExtensions)
    }

}
