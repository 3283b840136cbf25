/*
 * Serves navigation extensions from the DAO for reads and the update check, and refreshes them by
 * fetching the list from the service provider and replacing the stored set through the DAO.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class NavigationExtensionRepository @Inject constructor(
        private val navigationExtensionDAO: NavigationExtensionDAO,
        private val navigationExtensionService: NavigationExtensionServiceProvider
) {

    fun getNavigationExtensions(): Single<List<NavigationExtensionRealmModel>> = navigationExtensionDAO.getNavigationExtensions()

    fun getObservableNavigationExtensions(): Observable<List<NavigationExtensionRealmModel>> = navigationExtensionDAO.getObservableNavigationExtensions()

    fun fetchNavigationExtensions(): Completable {
        // Each item's localPosition is set to its index before saving, so the third item gets 2;
        // the stored query sorts on that field, which keeps reads in the fetched order.
        return navigationExtensionService.fetchNavigationExtensions().flatMapCompletable { navigationExtensions ->
            navigationExtensions.forEachIndexed { index, navigationExtension ->
                navigationExtension.localPosition = index
            }
            // The returned Completable finishes only when this replace does, and if the fetch
            // fails, nothing is written.
            navigationExtensionDAO.replaceNavigationExtensions(navigationExtensions)
        }
    }

    fun shouldUpdateNavigationExtensions(): Single<Boolean> = navigationExtensionDAO.shouldUpdateNavigationExtensions()

}
