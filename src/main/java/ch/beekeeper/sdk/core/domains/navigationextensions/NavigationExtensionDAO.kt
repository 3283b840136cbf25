/*
 * Rx contract for locally stored navigation extensions: a one-shot read, an observable read, a
 * write that takes the whole list, and a Boolean check whether they should be updated.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface NavigationExtensionDAO {

    fun getNavigationExtensions(): Single<List<NavigationExtensionRealmModel>>

    fun getObservableNavigationExtensions(): Observable<List<NavigationExtensionRealmModel>>

    fun replaceNavigationExtensions(navigationExtensions: List<NavigationExtensionRealmModel>): Completable

    fun shouldUpdateNavigationExtensions(): Single<Boolean>
}
